/*
 * Reads a package's signing certificates through PackageManager and returns one 32-character MD5
 * hex string per certificate.
 */
package signature

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

object SignatureHelper {

    /** The MD5 (lower-case hex) of each certificate that the package is signed with. */
    @Suppress("DEPRECATION")
    fun getSignatures(context: Context, packageName: String): List<String> = try {
        val info = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        info.signatures.orEmpty().map { signature ->
            MessageDigest.getInstance("MD5").digest(signature.toByteArray()).joinToString("") { "%02x".format(it) }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // An unknown package gives an empty list, as does a package with no signatures.
        emptyList()
    }
}
