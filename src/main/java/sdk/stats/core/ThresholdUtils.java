/*
 * Resolves a threshold's long value by its ordinal, falling back to the enum's own value.
 */
package sdk.stats.core;

import org.alex.analytics.AlexThreshold;

/**
 * Utility class to retrieve threshold values
 */
public class ThresholdUtils {
	public static long getThresholdValue(AlexThreshold threshold)
	{
		try
		{
			return getLongThreshold(threshold.ordinal());
		}
		catch(Exception e)
		{
		}
		// Reached only when the ordinal lookup throws an exception.
		return threshold.getValue();
	}
	
	public static long getLongThreshold(int index)
	{
		return AlexThreshold.getLongValue(index);
	}
}
