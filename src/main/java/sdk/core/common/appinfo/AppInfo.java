package sdk.core.common.appinfo;

import android.app.Application;
import android.content.Context;

import java.util.List;

public interface AppInfo 
{
	List<String> getPackageNames();
	
	String getBuildTag();
	
	String getHardwareId();
	
	String getModel();
	
	long getUpdateTime();
	
	boolean isRooted();
	
	String getChannelName();
	
	long getFirstInstallTime();
	
	long getLastUpdateTime();
	
	boolean checkInstallRecord();
	
	boolean isEmulator();
	
	String getDeviceKey();
	
	long getInstallTime();
	
	boolean isDebug();
	String getVersionName();
	boolean isMainProcess();
	String getAppId();
	Context getContext();
	Application getApplication();
	int getVersionCode();
	String getAppName();
	
}
