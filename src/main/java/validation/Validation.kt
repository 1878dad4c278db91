package validation

/** A mainland mobile number: 11 digits starting with 1 and 3-9. */
fun String.isPhoneNumber(): Boolean = matches(Regex("^1[3-9]\\d{9}$"))

/** A verify code as the server sends it: six digits. */
fun String.isVerifyCode(): Boolean = matches(Regex("^\\d{6}$"))

/** A password of 6 to 16 characters. */
fun String.isValidPassword(): Boolean = length in 6..16
