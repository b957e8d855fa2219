package sdk.core.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import feature.host.main.app.setup.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class CachedPreferences implements SharedPreferences
{
	// Get one thread
    public static final Executor executor = Executors.newSingleThreadExecutor();
    public static final HashMap<String, WeakReference<SharedPreferences>> cache = new HashMap<String, WeakReference<SharedPreferences>>(5);
    
    public final Context context;
    public final String name;
    public final SharedPreferences delegate;
    public final ConcurrentHashMap<String, CacheEntry> entries = new ConcurrentHashMap<String, CacheEntry>(10);
    public final AtomicBoolean wasCleared = new AtomicBoolean(false);

    public final Object lock = new Object();
    
    public static SharedPreferences getPreferences(Context context, String name) 
    {
        return getPreferences(context, name, Context.MODE_PRIVATE);
    }
    
    public static SharedPreferences getPreferences(Context context, String name, int mode) 
    {
        if(context == null || TextUtils.isEmpty(name))
        {
            new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        Context appContext = context.getApplicationContext();
		if (appContext != null)
		  context = appContext;

        SharedPreferences wrapper = null;
        
        // One wrapper per preferences name, held weakly
        synchronized (cache) {
        	WeakReference<SharedPreferences> ref = cache.get(name);
        	wrapper = (ref == null) ? null : ref.get();
        	if(wrapper == null){
        		wrapper = new CachedPreferences(context, name, mode);
        		cache.put(name, new WeakReference<SharedPreferences>(wrapper));
        	}
        }
        
        return wrapper;
    }
    
    public CachedPreferences(Context context, String name, int mode) 
    {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
        this.delegate = this.context.getSharedPreferences(name, mode);
    }


    @Override
    public boolean contains(String key) 
    {	
      final boolean localContains = entries.containsKey(key);
      
      // A pending removal is stored as this instance
      return !(localContains && readEntry(key) == this) &&
    		   (wasCleared.get() ? localContains : localContains || delegate.contains(key));

    }

    @Override
    public Editor edit() 
    {
      return new CachedEditor();
    }

    @Override
    public Map<String, ?> getAll() 
    {
    	final Map<String, Object> combined;
    	
        if (wasCleared.get()) 
        	combined = snapshot();
        else 
        {
          Map allInOneMap = new ConcurrentHashMap(delegate.getAll());
          allInOneMap.putAll(snapshot());
          combined = allInOneMap;
        }
        
        return combined;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) 
    {
    	final Boolean value = memoryOr(key, defValue);
    
    	return (value != null) ? value.booleanValue() : delegate.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue)
    {
    	final Float value = memoryOr(key, defValue);
    
    	return (value != null) ? value.floatValue() : delegate.getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) 
    {
    	final Integer value = memoryOr(key, defValue);
    
    	return (value != null) ? value.intValue() : delegate.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue)
    {
    	final Long value = memoryOr(key, defValue);
    
    	return (value != null) ? value.longValue() : delegate.getLong(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) 
    {
    	final String value = memoryOr(key, defValue);
  
    	return (value != null) ? value : delegate.getString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) 
    {
      Set<String> value = memoryOr(key, defValues);
      
      return (value != null) ? value : delegate.getStringSet(key, defValues);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) 
    {
      delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) 
    {
      delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }
    
    public final class CachedEditor implements Editor 
    {
        public final Map<String, Object> pending = new HashMap<String, Object>();
        public Editor delegate = null;
        
        public boolean cleared = false;
        
        public CachedEditor() 
        {
          delegate = CachedPreferences.this.delegate.edit();
        }

        @Override
        public synchronized void apply() 
		{
			final Map<String, Object> pendingCopy = new HashMap<String, Object>(
					pending);
			writeEntries(pendingCopy);
			pending.clear();

			// Writes the cached values to disk in the background
			final Runnable txn = new Runnable() 
			{
				@Override
				public void run()
                {
					wasCleared.set(false);

					for (Map.Entry<String, Object> write : pendingCopy
							.entrySet()) 
                    {
						final String key = write.getKey();
						Object value = readEntry(key);

						if (value != null) 
                        {
							if (value instanceof String)
							{
								delegate.putString(key, (String) value);
							} else if (value instanceof Integer)
								delegate.putInt(key, (Integer) value);
							else if (value instanceof Boolean)
								delegate.putBoolean(key, (Boolean) value);
							else if (value instanceof Float)
								delegate.putFloat(key, (Float) value);
							else if (value instanceof Long)
								delegate.putLong(key, (Long) value);
							else if (value instanceof Set)
								delegate.putStringSet(key, (Set<String>) value);
							else if (value instanceof CachedPreferences)
								delegate.remove(key);

							decrementEntry(key);
						}
					}
					
					delegate.commit();
				}
			};
			CachedPreferences.executor().execute(txn);
		}
        
	    @Override
	    public synchronized Editor clear() 
        {
	      cleared = true;
	      pending.clear();
	      delegate.clear();
	      
	      return this;
	    }
        
	    @Override
	    public synchronized boolean commit() 
        {
	      final Map<String, Object> pendingSnapshot = new HashMap<String, Object>(pending);
	      writeEntries(pendingSnapshot);
	      pending.clear();
	      final boolean result = delegate.commit();
	      
	      cleared = false;
	      wasCleared.set(false);
	      
	      for (String key : pendingSnapshot.keySet()) {
	        decrementEntry(key);
	      }
	      
	      return result;
	    }
	    
	    public final void writeEntries(Map<String, Object> writes) 
	    {
	        synchronized (lock) 
	        {
	          if (cleared) 
	          {
	            clearMemory();
	            cleared = false;
	            wasCleared.set(true);
	          }
	          
	          for (Map.Entry<String, Object> write : writes.entrySet())
	          {
	            String key = write.getKey();
	            final Object value = write.getValue();
	            
	            // Removals are marked with the preferences instance itself
	            if (value == this || value == null) {
	            	storeEntry(key, CachedPreferences.this);
	            } else {
	            	storeEntry(key, value);
	            }
	          }
	        }
	    }
        
        @Override
        public synchronized Editor putBoolean(String key, boolean value) 
	    {
	      pending.put(key, Boolean.valueOf(value));
	      delegate.putBoolean(key, value);
	      return this;
	    }

	    @Override
	    public synchronized Editor putFloat(String key, float value)
	    {
	      pending.put(key, Float.valueOf(value));
	      delegate.putFloat(key, value);
	      return this;
	    }

	    @Override
	    public synchronized Editor putInt(String key, int value) 
	    {
	      pending.put(key, Integer.valueOf(value));
	      delegate.putInt(key, value);
	      return this;
	    }

	    @Override
	    public synchronized Editor putLong(String key, long value) 
	    {
	      pending.put(key, Long.valueOf(value));
	      delegate.putLong(key, value);
	      return this;
	    }

	    @Override
	    public synchronized Editor putString(String key, String value) 
	    {
	      pending.put(key, value);
	      delegate.putString(key, value);
	      return this;
	    }

	    @Override
	    public synchronized Editor putStringSet(String key, Set<String> values)
	    {
	      pending.put(key, values);
	      delegate.putStringSet(key, values);
	      return this;
	    }

	    @Override
	    public synchronized Editor remove(String key) 
        {
		      if (pending.containsKey(key))
		    	  pending.remove(key);
		      else
		    	  pending.put(key, CachedPreferences.this);
		     
		      delegate.remove(key);
			  return this;
        }
     }
    
    public static class CacheEntry 
    {
        public int refCount = 0;
        public Object value = null;

        public CacheEntry(int refCount, Object val) {
          this.refCount = refCount;
          this.value = val;
        }
      }
    
    /* Helpers */
    
    public static Executor executor() 
    {
        return executor;
    }
    
    public final synchronized void decrementEntry(String key) 
    {
        if (entries.containsKey(key)) 
        {
            if  (entries.get(key).refCount <= 1)
                entries.remove(key);
            else 
            {
                final CacheEntry entry = entries.get(key);
                entries.put(key, new CacheEntry(--entry.refCount, entry.value));
            }
        }
    }
    
    /* Memory Cache */

    public final synchronized Map<String, Object> snapshot() 
    {
      final Map<String, Object> snapshot = new ConcurrentHashMap<String, Object>(entries.size());
      
      for (Map.Entry<String, CacheEntry> e : entries.entrySet())
      {
    	  snapshot.put(e.getKey(), e.getValue().value);
      }
      
      return snapshot;
    }

    public final synchronized void storeEntry(String key, Object value) 
    {
        if (entries.containsKey(key))
        {
      	  	CacheEntry cEntry = entries.get(key);
      	  	entries.put(key, new CacheEntry(++cEntry.refCount, value));
        }
        else
        	entries.put(key, new CacheEntry(1, value));
    }
    
    public final synchronized Object readEntry(String key) 
    {
        if (entries.containsKey(key)) 
        {
            CacheEntry pref = entries.get(key);
            
            return (pref != null) ? pref.value : null;
        }
        
        return null;
    }
    
    // Returns the cached value, or the alternative if the key is marked as removed
    public final <T> T memoryOr(String key, T alternative) 
    {
    	final Object memVal = readEntry(key);
    
    	return equals(memVal) ? alternative : 
    		    wasCleared.get() ? (memVal != null ? (T) memVal : alternative) : (T) memVal;
    }
    
    public final synchronized void clearMemory() 
    {
      if (!entries.isEmpty())
    	  entries.clear();
    }

}
