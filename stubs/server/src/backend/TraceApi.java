/* Part of the backend stand-in: trace and statistics. */
package backend;

final class TraceApi {

    static void register(Backend b) {
    }
}
