package callback

import androidx.fragment.app.Fragment

/**
 * Handed to each part checkbox of a subject test, so a toggle can refresh the totals of the
 * fragment that shows the parts.
 */
class SubjectCheckCallback(val fragment: Fragment)
