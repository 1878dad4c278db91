#!/usr/bin/env python3
"""Rewrites an Android res/ folder in place so that Debian's aapt (v1) accepts it:
values <id name=x/> become <item type="id">, format= is dropped on android: attrs in
declare-styleable, percent dimens become fraction items, <macro>s are substituted,
res/navigation/N.xml moves to res/xml/navigation__N.xml behind a "navigation" item,
and "@id/ in non-values XML becomes "@+id/."""
import os, re, sys, shutil

res = sys.argv[1]
macros = {}
for d in os.listdir(res):
    if d.startswith("values"):
        for f in os.listdir(os.path.join(res, d)):
            text = open(os.path.join(res, d, f), encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()

def fix_values(text):
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>([^<]*)</id>', r'<item type="id" name="\1">\2</item>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    return text

def fix_macros(text):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)

nav_items = []
for d in sorted(os.listdir(res)):
    path = os.path.join(res, d)
    if not os.path.isdir(path):
        continue
    if d.startswith("navigation"):
        xml = os.path.join(res, "xml" + d[len("navigation"):])
        os.makedirs(xml, exist_ok=True)
        for f in os.listdir(path):
            name = f[:-4]
            shutil.move(os.path.join(path, f), os.path.join(xml, "navigation__" + f))
            nav_items.append(name)
        os.rmdir(path)
for d in sorted(os.listdir(res)):
    path = os.path.join(res, d)
    if not os.path.isdir(path):
        continue
    for f in os.listdir(path):
        if not f.endswith(".xml"):
            continue
        p = os.path.join(path, f)
        text = open(p, encoding="utf-8").read()
        new = fix_macros(fix_values(text) if d.startswith("values") else text.replace('"@id/', '"@+id/'))
        if new != text:
            open(p, "w", encoding="utf-8").write(new)
if nav_items:
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "navigation-items.xml"), "w", encoding="utf-8") as out:
        out.write("<resources>\n")
        for n in sorted(set(nav_items)):
            out.write(f'  <item type="navigation" name="{n}">@xml/navigation__{n}</item>\n')
        out.write("</resources>\n")
