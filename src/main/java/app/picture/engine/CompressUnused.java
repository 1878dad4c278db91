/*
 * Declares an empty final class that holds no state or behavior.
 */
package app.picture.engine;

public final class CompressUnused {
}
