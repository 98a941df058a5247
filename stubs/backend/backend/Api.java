// Part of the backend stand-in (see Backend): one area's endpoints. Each area has its own class
// (AccountApi, PageApi, ...) that registers its paths with Backend.on / onPrefix; Backend.AREAS names them.
package backend;

public interface Api {
    void register(Backend server);
}
