/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.bos.db.tx;

/** The in-memory store has no transactions: a handle only records what it was told. */
public class TX {
    public static TXHandle required() {
        return new TXHandle();
    }
}
