package sdk.core.common.appinfo;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import java.lang.reflect.Method;

import feature.host.main.app.setup.StringDecoder;
import app.sdk.core.usage.UsageStats;
import guard.core.base.util.AppPackageInfo;
import sdk.core.common.util.DebugFlagChecker;
import guard.core.base.util.EnvironmentChecks;
import guard.core.base.util.NibbleCodec;
import guard.core.base.util.ProcessInfo;

public abstract class BaseAppInfo implements AppInfo
{
	public static final String DEBUG_META_KEY = NibbleCodec.toSwappedString(new byte[] {});
	public static final String PACKAGE_NAME_META_KEY = NibbleCodec.toSwappedString(new byte[] {});
	public static final String APP_ID_META_KEY = NibbleCodec.toSwappedString(new byte[] {});
	
	public Application application;
	public int versionCode = 0;
	public String versionName;
	public int labelRes;
	public boolean debug;
	public String packageName;
	public String appId = null;
	public int mainProcessState = 0;
	
	public volatile boolean initialized = false;
	
	public static void initSdk(Application application)
	{
		try{
			Class<?> cls = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
			Method init = cls.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), Context.class);
			init.invoke(null, application);
		}catch(Exception e){}
	}

	@Override
	public boolean isDebug() {
		return debug;
	}

	@Override
	public String getVersionName() {
		return versionName;
	}
	
	public void loadPackageInfo(Context ctx)
	{
		if(initialized){
			return;
		}
		
		try{
			Application application = (Application)ctx.getApplicationContext();
			
			if(application == null && ctx instanceof Application){
				application = (Application)ctx;
			}
			
			final String packageName = application.getPackageName();
			final PackageManager pm = application.getPackageManager();
			final PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
			
			if(info != null){
				final int versionCode = info.versionCode;
				final String versionName = info.versionName;
				final Bundle meta = info.applicationInfo.metaData;
				final int labelRes = info.applicationInfo.labelRes;
				final int icon = info.applicationInfo.icon;
				boolean debug = false;
				String tempPackageName = packageName;
				
				// Manifest meta-data may override the debug flag and package name
				if(meta != null)
				{
					debug = meta.containsKey(DEBUG_META_KEY) ? meta.getBoolean(DEBUG_META_KEY, false) : debug;
					tempPackageName = meta.containsKey(PACKAGE_NAME_META_KEY) ? meta.getString(PACKAGE_NAME_META_KEY, packageName) : tempPackageName;
				}
				
				init(application, versionCode, versionName, debug, tempPackageName, labelRes, icon);
			}
		}catch(PackageManager.NameNotFoundException e){}
	}
	
	public void initialize(Application application, int versionCode, String versionName,
			    boolean debug, String packageName, int labelRes, int icon)
	{
		this.init(application, versionCode, versionName, debug, packageName, labelRes, icon);
	}
	
	public void setAppId(String appId){
		synchronized (BaseAppInfo.class) {
			this.appId = appId;
		}
	}

	@Override
	public boolean isMainProcess() 
	{
		// 0 = unknown, 1 = main process, 2 = other process
		if(mainProcessState == 0){
			String processName = ProcessInfo.getProcessName();
			
			if(!TextUtils.isEmpty(processName)){
				if(processName.equals(this.packageName)){
					mainProcessState = 1;
				}else
					mainProcessState = 2;
			}
		}
		
		return 1== mainProcessState;
	}
	
	public final void init(Application application, int versionCode, String version,
		    boolean debug, String packageName, int labelRes, int icon)
	{
		if(!initialized){
			this.application = application;
			this.versionCode = versionCode;
			this.versionName = version;
			this.debug = debug;
			this.packageName = packageName;
			this.labelRes = labelRes;
			this.initialized = true;
		}
		
		UsageStats.warmUp();
		IdStore.initialize();
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
				isMainProcess();
				getAppId();
				EnvironmentChecks.hasSuspiciousCertificate();
			}
		}).start();
		
		if(!DebugFlagChecker.isDebugFlagSet()){
			initSdk(application);
		}
	}
	
	@Override
	public String getAppId() {
		if(appId == null){
			String info = "";
			Context ctx = getContext();
			String packageName = ctx.getPackageName();
			
			try {
				PackageInfo pkgInfo = ctx.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
				if(pkgInfo != null){
					Bundle meta = pkgInfo.applicationInfo.metaData;
					if(meta != null){
						info = meta.getString(APP_ID_META_KEY, "");
					}
				}
				
			} catch (PackageManager.NameNotFoundException e) {
			}
			
			if(info == null){
				info = "";
			}
			
			setAppId(info);
		}
		
		return appId;
	}
	
	@Override
	public Context getContext()
	{
		return this.application;
	}
	
	@Override
	public Application getApplication()
	{
		return this.application;
	}
	
	@Override
	public int getVersionCode()
	{
		if(versionCode <= 0){
			versionCode = AppPackageInfo.getVersionCode(this.application);
		}
		
		return versionCode;
	}
	
	@Override
	public String getAppName()
	{
		String name="";
		
		try{
			name = getContext().getString(labelRes);
		}
		catch(Exception e)
		{}
		
		return name;
	}
}
