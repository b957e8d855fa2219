package sdk.core.common.appinfo;

/** Marks what hands the SDKs the ids of the app and device (see sdk.core.tag.AppInfo). */
public interface DeviceIdProvider {
}
