/* Part of the backend stand-in: help tools: label lists, links, storages on the map and collection routes. */
package backend;

final class HelpApi {

    static void register(Backend b) {
    }
}
