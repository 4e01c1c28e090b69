// Stand-in for the LayaAir engine (a script engine that is not served here).
// The engine's settings, read from config.ini as key=value lines.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class config {
    private static final config sInstance = new config();
    private final Properties mProperties = new Properties();
    public boolean m_bCheckNetwork = true;

    public static config GetInstance() {
        return sInstance;
    }

    /** A null stream leaves the settings as they are. */
    public void init(InputStream in) {
        if (in == null) {
            return;
        }
        try (InputStream stream = in) {
            mProperties.load(stream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        m_bCheckNetwork = !"0".equals(mProperties.getProperty("CheckNetwork", "1").trim());
    }

    public String getProperty(String key, String defaultValue) {
        return mProperties.getProperty(key, defaultValue);
    }
}
