package app.patch;

/**
 * Told whether the local patch-update test config (update_config.xml) switches the test on.
 */
public interface PatchConfigListener
{
    void onConfigResult( boolean enabled );
}
