package sdk.core.common.appinfo;

import java.util.List;

import guard.core.base.util.AppPackageInfo;

public class DeviceInfo extends BaseAppInfo
{
	public static DeviceInfo instance = new DeviceInfo();
	
	public static DeviceInfo getInstance()
	{
		return instance;
	}

	@Override
	public List<String> getPackageNames() {
		return IdStore.getInstalledList();
	}

	@Override
	public String getBuildTag() {
		return IdStore.getBuildTag();
	}

	@Override
	public String getHardwareId() {
		return IdStore.getHardwareId();
	}

	@Override
	public String getModel() {
		return AppPackageInfo.getSignatureHash(getContext());
	}

	@Override
	public long getUpdateTime() {
		return IdStore.getUpdateTime();
	}


	@Override
	public boolean isRooted() {
		return IdStore.isRooted();
	}

	@Override
	public String getChannelName() {
		return ChannelInfo.getChannelName(getContext());
	}

	@Override
	public long getFirstInstallTime() {
		return AppPackageInfo.getFirstInstallTime(getContext());
	}

	@Override
	public long getLastUpdateTime() {
		return AppPackageInfo.getLastUpdateTime(getContext());
	}

	@Override
	public boolean checkInstallRecord() {
		long installTime = getInstallTime();
		return installTime == 0L || installTime == getVersionCode();
	}

	@Override
	public boolean isEmulator() {
		return IdStore.isEmulator();
	}


	@Override
	public String getDeviceKey() {
		return IdStore.getDeviceKey();
	}


	@Override
	public long getInstallTime() {
		return IdStore.getInstallTime();
	}

}
