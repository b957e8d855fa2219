package ralveto.secrcoau;

public class DefaultConfigProvider implements SettingsStore {

    @Override
    public int getVersionCode() {
        return 0;
    }
}
