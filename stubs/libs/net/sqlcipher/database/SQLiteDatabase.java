// Stand-in for SQLCipher (net.zetetic:android-database-sqlcipher), whose native library cannot
// load here: only the member the app calls.
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class SQLiteDatabase {

    private SQLiteDatabase() {
    }

    /** The passphrase as UTF-8 bytes, the form SupportFactory takes. */
    public static byte[] getBytes(char[] data) {
        // Empty input gives an empty array here, where SQLCipher returns null.
        ByteBuffer encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOfRange(encoded.array(), encoded.position(), encoded.limit());
    }
}
