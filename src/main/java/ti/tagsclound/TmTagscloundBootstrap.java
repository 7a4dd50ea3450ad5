/*
 * Bootstraps the tag cloud module by delegating directly to the native nativeBootstrap method.
 */
package ti.tagsclound;

import org.appcelerator.kroll.KrollExternalModule;

public class TmTagscloundBootstrap implements KrollExternalModule
{
    @Override
    public void bootstrap()
    {
        nativeBootstrap();
    }
    private native void nativeBootstrap();
}
