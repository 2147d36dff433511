/*
 * Holds the values of the login answer, which Simple XML writes as attributes of a single authrep
 * element. Each setter fills one attribute, and nothing here checks or converts the value it is
 * given.
 */
package in.glg.rummy.api.requests;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The player's answer to the engine's authreq, &lt;authrep ... /&gt;. SocketConnection recognises it
 * by its element name.
 */
@Root(name = "authrep")
public class LoginRequest {

    @Attribute(name = "email")
    private String email;

    @Attribute(name = "password")
    private String password;

    @Attribute(name = "session_id")
    private String sessionId;

    @Attribute(name = "access_token")
    private String accessToken;

    @Attribute(name = "enable_auto_rebuy")
    private String enable_auto_rebuy;

    /**
     * Optional: when device type, device id or build version stays null, Simple XML leaves that
     * attribute out, whereas a null in any attribute without required=false makes writing the
     * element fail.
     */
    @Attribute(name = "device_type", required = false)
    private String deviceType;

    @Attribute(name = "device_id", required = false)
    private String deviceId;

    /**
     * Like the other required strings, the uuid must be set before the request is written.
     */
    @Attribute(name = "uuid")
    private String uuid;

    /**
     * Primitive doubles are always written, so latitude and longitude come out as 0.0 when their
     * setters are never called.
     */
    @Attribute(name = "latitude")
    private double latitude;

    @Attribute(name = "longitude")
    private double longitude;

    @Attribute(name = "build_version", required = false)
    private String buildVersion;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setEnable_auto_rebuy(String enable_auto_rebuy) {
        this.enable_auto_rebuy = enable_auto_rebuy;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }
}
