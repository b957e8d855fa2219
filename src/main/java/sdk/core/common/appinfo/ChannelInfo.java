package sdk.core.common.appinfo;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import feature.host.main.app.setup.StringDecoder;
import guard.core.base.util.NibbleCodec;

public class ChannelInfo
{
	public static String channel;
	public static List<String> channelList = new ArrayList<String>(2);
	public static String channelEntry;
	
	public static List<String> getChannelList(Context context)
	{
		List<String> ret;
		
		synchronized (channelList) {
			ret= new ArrayList<String>(channelList);
		}
		
		if(!ret.isEmpty()){
			return ret;
		}
		
		loadChannels(context);
		
		synchronized (channelList) {
			ret= new ArrayList<String>(channelList);
		}
		
		if(ret.isEmpty()){
			throw new RuntimeException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		
		return ret;
	}
	
	public static String getChannelEntry(Context ctx)
	{
		String ret = channelEntry;
		
		if(TextUtils.isEmpty(ret)){
			ret = findZipEntry(ctx.getApplicationInfo().sourceDir, StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		
		if(TextUtils.isEmpty(ret)){
			ret = NibbleCodec.toSwappedString(new byte[] {});
		}
		
		channelEntry = ret;
		
		return ret;
	}
	
	public static String getChannelName(Context ctx){
		String ret = channel;
		
		if(TextUtils.isEmpty(ret)){
			loadChannels(ctx);
			ret = channel;
			
			if(TextUtils.isEmpty(ret)){
				ret = StringDecoder.decode(new byte[] {}, new byte[] {});
			}
		}
		
		return ret;
	}
	
	public static void loadChannels(Context ctx)
	{
		
		String channelEntry = getChannelEntry(ctx);
		
		if(TextUtils.isEmpty(channelEntry)){
			return;
		}
		
		// Second part is the channel, the rest are package names
		String[] entries = channelEntry.split(StringDecoder.decode(new byte[] {62}, new byte[] {}));
		
		if(entries == null || entries.length < 3)
			return;
		
		String ret = entries[1];
		
		if(TextUtils.isEmpty(ret)){
			return;
		}
		
		channel = ret;
		
		List<String> packages = new ArrayList<String>();
		
		for(int i = 2; i < entries.length; ++i ){
			packages.add(entries[i]);
		}
		
		synchronized (channelList) {
			channelList.clear();
			channelList.addAll(packages);
		}
	}
	
	public static String findZipEntry(String zip, String container)
	{
		if(TextUtils.isEmpty(container)){
			return "";
		}
		ZipFile zipFile = null;
		
		try
		{
			zipFile = new ZipFile(zip);
			Enumeration<?> en = zipFile.entries();
			
			while(en.hasMoreElements()){
				ZipEntry entry = (ZipEntry) en.nextElement();
				if(entry != null){
					String name = entry.getName();
					if(name.startsWith(container)){
						return name;
					}
				}
			}
		}catch(Exception e){
			
		}finally
		{
			if(zipFile != null){
				try {
					zipFile.close();
				} catch (IOException e) {
				}
			}
		}
		
		return "";
	}

}
