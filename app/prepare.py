#!/usr/bin/env python3
"""generate-sources step of the app module.
1. Copies ../src/main/java into target/generated-sources/app, less the files and folders that
   README.md lists between its left-out markers (the one list of what is not built yet).
2. Links the app's resources with Debian's aapt against framework-res.apk and a shim of the newer
   framework constants (shim/), writing com.zenlazo.learn.R, one R class per library package that
   ships an R.txt, target/resources.ap_ and Robolectric's test_config.properties.
Usage: prepare.py <top> <target> <aars>"""
import os, re, shutil, subprocess, sys, zipfile

top, target, aars = sys.argv[1:4]
here = os.path.dirname(os.path.abspath(__file__))
gen = os.path.join(target, "generated-sources")
PACKAGE = "com.zenlazo.learn"


def left_out():
    text = open(os.path.join(top, "README.md"), encoding="utf-8").read()
    block = text.split("<!-- left-out: begin -->")[1].split("<!-- left-out: end -->")[0]
    return [m.group(1) for m in re.finditer(r"^- `([^`]+)`", block, re.M)]


def copy_sources():
    src = os.path.join(top, "src/main/java")
    out = os.path.join(gen, "app")
    shutil.rmtree(out, ignore_errors=True)
    skip = left_out()
    files = {p for p in skip if not p.endswith("/")}
    folders = tuple(p for p in skip if p.endswith("/"))
    for root, _, names in os.walk(src):
        for name in names:
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel in files or rel.startswith(folders):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), dst)


def aapt(*args):
    run = subprocess.run(["aapt", *args], capture_output=True, text=True)
    noise = ("entry count inconsistent", "is beyond type entryCount", "No default translation")
    for line in (run.stdout + run.stderr).splitlines():
        if not any(n in line for n in noise):
            print(line)
    if run.returncode:
        sys.exit("aapt failed")


def link_resources():
    framework = "/usr/share/android-framework-res/framework-res.apk"
    shim = os.path.join(target, "shim.apk")
    if not os.path.exists(shim):
        aapt("package", "-f", "-x", "-M", os.path.join(here, "shim/AndroidManifest.xml"),
             "-S", os.path.join(here, "shim/res"), "-I", framework, "-F", shim)
    res = os.path.join(target, "res-app")
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(os.path.join(top, "src/main/res"), res)
    subprocess.run([sys.executable, os.path.join(top, "android-deps/res-compat.py"), res], check=True)
    libs = sorted(d for d in os.listdir(aars) if os.path.isdir(os.path.join(aars, d, "res")))
    r_dir = os.path.join(gen, "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    symbols = os.path.join(target, "r-txt")
    os.makedirs(symbols, exist_ok=True)
    args = ["package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
            "-M", os.path.join(top, "src/main/AndroidManifest.xml"), "-I", framework, "-I", shim, "-S", res]
    for lib in libs:
        args += ["-S", os.path.join(aars, lib, "res")]
    args += ["-J", r_dir, "--output-text-symbols", symbols, "-F", os.path.join(target, "resources.ap_")]
    aapt(*args)
    add_assets(os.path.join(target, "resources.ap_"))
    library_r_classes(libs, os.path.join(symbols, "R.txt"), r_dir)


def add_assets(apk):
    """Writes src/main/assets into the linked apk: aapt's -A refuses names outside ASCII, and the
    phonics sounds are named by their symbols (sound/us_æ.mp3)."""
    assets = os.path.join(top, "src/main/assets")
    with zipfile.ZipFile(apk, "a") as z:
        for root, _, names in os.walk(assets):
            for name in sorted(names):
                path = os.path.join(root, name)
                z.write(path, "assets/" + os.path.relpath(path, assets))


def library_r_classes(libs, app_r_txt, r_dir):
    values = {}
    for line in open(app_r_txt):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        values[(typ, name)] = (kind, value)
    by_package = {}
    for lib in libs + [d for d in os.listdir(aars) if d not in libs]:
        r_txt = os.path.join(aars, lib, "R.txt")
        manifest = os.path.join(aars, lib, "AndroidManifest.xml")
        if not (os.path.exists(r_txt) and os.path.getsize(r_txt) and os.path.exists(manifest)):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if pkg == PACKAGE:
            continue
        entries = by_package.setdefault(pkg, {})
        for line in open(r_txt):
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in values:
                entries[(parts[1], parts[2])] = values[(parts[1], parts[2])]
    for pkg, entries in by_package.items():
        types = {}
        for (typ, name), (kind, value) in sorted(entries.items()):
            java_type = "int[]" if kind == "int[]" else "int"
            types.setdefault(typ, []).append(f"    public static final {java_type} {name} = {value};")
        body = "\n".join(f"  public static final class {typ} {{\n" + "\n".join(lines) + "\n  }"
                         for typ, lines in sorted(types.items()))
        folder = os.path.join(r_dir, *pkg.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w") as out:
            out.write(f"package {pkg};\n\npublic final class R {{\n{body}\n}}\n")


def test_config():
    folder = os.path.join(target, "test-config/com/android/tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as out:
        out.write(f"android_merged_manifest={os.path.abspath(os.path.join(top, 'src/main/AndroidManifest.xml'))}\n")
        out.write(f"android_resource_apk={os.path.abspath(os.path.join(target, 'resources.ap_'))}\n")
        out.write(f"android_custom_package={PACKAGE}\n")


copy_sources()
link_resources()
test_config()
