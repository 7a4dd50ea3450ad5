/*
 * Delegates module bootstrapping directly to the native nativeBootstrap method.
 */
package ti.sinaweibo;

import org.appcelerator.kroll.KrollExternalModule;

public class TmSinaweiboBootstrap implements KrollExternalModule {

	@Override
	public void bootstrap() {
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
