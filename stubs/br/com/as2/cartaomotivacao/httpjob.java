// Stand-in for the HttpUtils2 library's HttpJob class: one HTTP request run on a background thread with
// HttpURLConnection; when done it raises JobDone (sender and argument: the job) on the BA it was given.
package br.com.as2.cartaomotivacao;

import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class httpjob {
    public boolean _success;
    private BA ba;
    private String jobName;
    private byte[] response;

    /**
     * Target is ignored: JobDone is raised on the BA passed here, while HttpJob raises it in the
     * Target module.
     */
    public String _initialize(BA ba, String Name, Object Target) {
        this.ba = ba;
        jobName = Name;
        return "";
    }

    public String _download(String Link) {
        start(Link, "GET", null);
        return "";
    }

    /** Sends name/value pairs (NamesAndValues = name, value, name, value...) as a form with PUT. */
    public String _putstring(String Link, String[] NamesAndValues) {
        // HttpJob's PutString sends one text as it is given; this one takes name/value pairs and
        // sends them as a URL-encoded form.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < NamesAndValues.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(NamesAndValues[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(NamesAndValues[i + 1], StandardCharsets.UTF_8));
        }
        start(Link, "PUT", form.toString());
        return "";
    }

    public String _getstring() {
        return new String(response, StandardCharsets.UTF_8);
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() {
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                BitmapFactory.decodeByteArray(response, 0, response.length));
    }

    public File.InputStreamWrapper _getinputstream() {
        return (File.InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.InputStreamWrapper(),
                new ByteArrayInputStream(response));
    }

    public String _release() {
        response = null;
        return "";
    }

    private void start(String url, String method, String form) {
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(httputils2service.mapUrl(url)).openConnection();
                c.setRequestMethod(method);
                c.setConnectTimeout(30000);
                c.setReadTimeout(30000);
                if (form != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                _success = c.getResponseCode() / 100 == 2;
                try (InputStream in = _success ? c.getInputStream() : c.getErrorStream()) {
                    response = in == null ? new byte[0] : in.readAllBytes();
                }
                c.disconnect();
            } catch (Exception e) {
                _success = false;
                response = new byte[0];
                // HttpJob keeps the failure's text in its ErrorMessage; here it only goes to the
                // log.
                BA.LogInfo("HttpJob " + jobName + " " + url + ": " + e);
            }
            ba.raiseEventFromUI(this, "jobdone", this);
        }, "httpjob").start();
    }
}
