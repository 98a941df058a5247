// Part of the backend stand-in (see Backend): an answer other than success, sent as {"code":code,"msg":msg}.
// Code -1 asks the app for a login; any other code makes it show msg.
package backend;

public class Fail extends Exception {

    public final int code;

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
