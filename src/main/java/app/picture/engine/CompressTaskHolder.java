/*
 * Declares a final class with no fields, constructors or methods.
 */
package app.picture.engine;

public final class CompressTaskHolder {
}
