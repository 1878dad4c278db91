/*
 * Indexes CA certificates by subject name so that issuer lookup is a map probe followed by
 * signature checks. Certificates sharing a subject are kept together in insertion order;
 * findIssuer returns the first whose public key verifies the given certificate, or null. Equality
 * and hash depend only on that index.
 */
package security.cert

import javax.security.auth.x500.X500Principal
import java.security.cert.X509Certificate

class CaCertificateIndex
(vararg caCerts: X509Certificate) : IssuerFinder {
  @JvmField
  val issuersBySubject: LinkedHashMap<X500Principal, MutableSet<X509Certificate>> =
    linkedMapOf()

  init {
    caCerts.forEach { cert ->
      val subject = cert.subjectX500Principal
      issuersBySubject.getOrPut(subject) { linkedSetOf() }
        .add(cert)
    }
  }

  override fun findIssuer(cert: X509Certificate): X509Certificate? {
    val issuer = cert.issuerX500Principal
    val issuers = issuersBySubject[issuer] ?: return null

    return issuers.find { candidate ->
      try {
        cert.verify(candidate.publicKey)
        true
      } catch (ex: Exception) {
        false
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    return other === this
        || other is CaCertificateIndex
        && other.issuersBySubject == issuersBySubject
  }

  override fun hashCode(): Int = issuersBySubject.hashCode()
}
