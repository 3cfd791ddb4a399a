package branoto.com.contract.service;

public class PathBuilder {
    public static String buildUrl(String host, final String basePath, final String versionPath) {

        HTTP_PROTOCOL protocol = HTTP_PROTOCOL.HTTPS;
        String path = basePath;
        // Removing "://" keeps the scheme's colon from counting as a port, so only a colon like
        // "localhost:8080" selects HTTP.
        String hostToCheck = host.replace("://","");
        // A host with an explicit port is served over plain HTTP with the version path appended
        if (hostToCheck.contains(":")) {
            protocol = HTTP_PROTOCOL.HTTP;
            path = path + versionPath;
        }else {
            // App Engine host: dots in the prefix become "-dot-"
            final String gHost = ".appspot.com";
            // The host must contain ".appspot.com", otherwise substring throws;
            // "v1.app.appspot.com" becomes "v1-dot-app.appspot.com".
            final int firstAppSpot = host.indexOf(gHost);
            host = host.substring(0,firstAppSpot);
            host = host.replace(".","-dot-");
            host +=gHost;
        }

        // Any scheme already present is kept.
        if (!host.toLowerCase().startsWith(protocol.name().toLowerCase())) {
            host = protocol.name().toLowerCase() + "://" + host;
        }
        return host + path;
    }

    public enum HTTP_PROTOCOL {
        HTTP,
        HTTPS;
    }
}
