package in.glg.rummy.models;

import org.simpleframework.xml.Root;

/**
 * The engine's authentication request, &lt;authreq ... /&gt;, sent as the first message on every new
 * connection. Receiving it is what makes SocketConnection log in.
 */
@Root(name = "authreq", strict = false)
public class AuthReq {
}
