// Stand-in radio station (the station's server cannot be had): its self-signed certificate, made with the JDK's keytool, and the server's SSLContext.
package station;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class Tls {
    static final String PASSWORD = "changeit";
    static final String NAMES = "dns:controlpanel.station.example,dns:stream.example,dns:localhost,ip:127.0.0.1";

    private Tls() {
    }

    /**
     * Makes (or reuses) dir/server.p12, dir/station.crt and dir/truststore.p12, then an SSLContext
     * serving that key; system property station.sslProvider picks its provider (e.g. Conscrypt).
     */
    static SSLContext context(Path dir) throws IOException, GeneralSecurityException {
        Files.createDirectories(dir);
        Path keys = dir.resolve("server.p12"), cert = dir.resolve("station.crt"), trust = dir.resolve("truststore.p12");
        if (!Files.exists(keys)) {
            Files.deleteIfExists(cert);
            Files.deleteIfExists(trust);
            keytool("-genkeypair", "-alias", "station", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=controlpanel.station.example, O=Stand-in radio station", "-ext", "SAN=" + NAMES,
                    "-keystore", keys.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        }
        if (!Files.exists(cert)) {
            keytool("-exportcert", "-rfc", "-alias", "station", "-keystore", keys.toString(), "-storetype", "PKCS12",
                    "-storepass", PASSWORD, "-file", cert.toString());
        }
        if (!Files.exists(trust)) {
            // Certificates left unencrypted and no MAC, so a client may read it with or without the password.
            keytool("-J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE", "-J-Dkeystore.pkcs12.macAlgorithm=NONE",
                    "-importcert", "-noprompt", "-alias", "station", "-file", cert.toString(),
                    "-keystore", trust.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASSWORD.toCharArray());
        String provider = System.getProperty("station.sslProvider", "");
        SSLContext context = provider.isEmpty() ? SSLContext.getInstance("TLS") : SSLContext.getInstance("TLS", provider);
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void keytool(String... args) throws IOException {
        Path tool = Path.of(System.getProperty("java.home"), "bin", "keytool");
        List<String> command = new ArrayList<>(List.of(Files.isExecutable(tool) ? tool.toString() : "keytool"));
        command.addAll(List.of(args));
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        try {
            String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
                throw new IOException("keytool " + String.join(" ", args) + " failed: " + output);
            }
        } catch (InterruptedException e) {
            p.destroy();
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while running keytool", e);
        }
    }
}
