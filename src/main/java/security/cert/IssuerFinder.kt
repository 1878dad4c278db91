/*
 * Looks up the certificate that issued a given one, or null.
 */
package security.cert

import java.security.cert.X509Certificate

interface IssuerFinder {
  fun findIssuer(cert: X509Certificate): X509Certificate?
}
