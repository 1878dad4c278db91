/*
 * Base for turning a peer's raw certificate chain into a cleaned one; subclasses are limited to
 * this module.
 */
package security.cert

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException

abstract class ChainCleaner internal constructor() {
  /**
   * Returns a cleaned chain for [chain].
   */
  @Throws(SSLPeerUnverifiedException::class)
  abstract fun clean(hostname: String, chain: List<Certificate?>): List<Certificate>
}
