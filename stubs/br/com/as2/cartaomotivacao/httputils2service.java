// Stand-in for the HttpUtils2 library's service module; holds the host mapping that points the app's host
// names at this machine (system property cartao.hostmap).
package br.com.as2.cartaomotivacao;

public class httputils2service {
    /**
     * Applies cartao.hostmap ("host=ip:port,host2=ip:port"): https://host/x becomes http://ip:port/x.
     * URLs of other hosts are returned unchanged.
     */
    public static String mapUrl(String url) {
        java.net.URI uri = java.net.URI.create(url);
        for (String entry : System.getProperty("cartao.hostmap", "").split(",")) {
            String[] kv = entry.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equalsIgnoreCase(uri.getHost())) {
                String rest = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
                // HttpUtils2 rewrites no URLs; here a matching host is fetched over plain http at
                // the mapped address.
                return "http://" + kv[1].trim() + rest;
            }
        }
        return url;
    }
}
