/*
 * Hooks the app's activity lifecycle and keeps three counters that the hooks raise. On API 14 and
 * above init registers MSDKLifecycleCallbacks; below that it uses reflection to put an
 * MSDKInstrumentation into the activity and the current ActivityThread. In both cases it acts only
 * while WeGame's context is null. The paused, resumed and stopped counters live in the lazily
 * created singleton that both hook classes share.
 */
package com.tencent.msdk.lifecycle;

import android.app.Activity;
import android.os.Build;

import com.tencent.msdk.WeGame;
import com.tencent.msdk.framework.mlog.MLog;

import java.lang.reflect.Field;

public class MSDKLifecycleManager {
	
	/**
	 * Each counter starts at 1 and goes up by one on every call with true.
	 */
	public int Paused = 1;

	public int Resumed = 1;
	
	public int Stopped = 1;
	
	public static MSDKLifecycleManager instance = null;
	
	/**
	 * The unsynchronized null test skips the lock once the instance exists. The second test inside
	 * the lock stops two threads that both saw null from each creating one.
	 */
	public static MSDKLifecycleManager getInstance(){
		if(instance == null){
			synchronized (MSDKLifecycleManager.class) {  
	            if(instance == null){  
	            	instance = new MSDKLifecycleManager();
	            }  
	        }
		}
		
		return instance;
	}
	
	/**
	 * Walks from the runtime class up through its superclasses and returns the first declared
	 * field with that name, whatever its visibility. It returns null when no class below Object
	 * declares it, and swallows lookup failures at one level so the search continues upward.
	 */
	private Field getDeclaredField(Object object, String fieldName){  
        Field field = null ;  
  
        Class<?> clazz = object.getClass() ;  
  
        while (clazz != Object.class) {  
            try {  
                field = clazz.getDeclaredField(fieldName) ;  
                return field ;  
            } catch (Exception e) {  
            }  
            clazz = clazz.getSuperclass() ;  
        }  
  
        return null;  
    } 
	
	private void setFieldValue(Object mBase, String mInstrumentationString, Object mInstrumentation) {
		Field field = getDeclaredField(mBase, mInstrumentationString);
	    field.setAccessible(true);
	    try {
	        field.set(mBase, mInstrumentation); 
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }   
    }
	
	/**
	 * The same new instance is written into the activity's mInstrumentation field and into the
	 * mInstrumentation field of the ActivityThread that currentActivityThread returns.
	 */
	private void replaceInstrumentation(Activity activity)
	{
		MSDKInstrumentation mInstrumentation = new MSDKInstrumentation();
		//反射方法 第一个参数是传入的activity 第二个参数是是反射的属性名 第三个参数是要反射的属性值的类(因为是新建的obejct不能是null)  
        setFieldValue(activity, "mInstrumentation", mInstrumentation); 
        
        // A reflection failure in this second step is only logged, so the activity's field can
        // hold the new instance while the thread's does not.
        try {  
            //ActivityThread 类  
            Class<?> activity_class = Class.forName("android.app.ActivityThread");  
            //获取当前的 ActivityThread  
            Object activityThread = activity_class.getDeclaredMethod("currentActivityThread").invoke(null);  
            //Instrumentation在ActivityThread中变量名是mInstrumentation  
            Field field = activity_class.getDeclaredField("mInstrumentation");  
            //修改访问权限  
            field.setAccessible(true);  
            field.set(activityThread, mInstrumentation);
        } catch (Exception e) {  
            e.printStackTrace();  
            MLog.i("Lifecycle replaceInstrumentation has exception");
        }  
	}
	
	public MSDKLifecycleManager()
	{
		
	}
	
	public void init(Activity activity)
	{
		if (Build.VERSION.SDK_INT >= 14) {
			// Registration happens only while WeGame's context is null; otherwise init writes only
			// a log line.
			if(WeGame.getInstance().getContext() == null){
				activity.getApplication().registerActivityLifecycleCallbacks(new MSDKLifecycleCallbacks());
				MLog.i("Lifecycle first registerActivityLifecycleCallbacks");
			}
			else{
				MLog.i("Lifecycle has registerActivityLifecycleCallbacks");
			}
	    } 
	    else {
	    	 if(WeGame.getInstance().getContext() == null){
	    		 replaceInstrumentation(activity);
	    		 MLog.i("Lifecycle first replaceInstrumentation");
	    	 }
	    	 else{
	    		 MLog.i("Lifecycle has replaceInstrumentation");
	    	 }
	    }
	}
	
	/**
	 * A call with true adds one and a call with false subtracts one. If a false call finds the
	 * counter at or below zero, it first logs and reports an error and resets the counter to 1.
	 * For example, Paused 0 with false reports, becomes 1, then 0. The resume and stop methods
	 * follow the same rule.
	 */
	public void onPausedAdd(boolean shouldAdd){
    	if(shouldAdd == false && Paused <= 0){
    		MLog.e("LifeCycle_OnPaused_error sdk version:"+Build.VERSION.SDK_INT);
    		WeGame.getInstance().reportFunction(false, "LifeCycle_OnPaused_error", null);
    		Paused = 1;
    	}
    	
    	if(shouldAdd){
			Paused++;
    	}
    	else{
			Paused--;
    	}

    	MLog.d("LifeCycle_OnPaused:"+Paused);
    }

    public void onResumeAdd(boolean shouldAdd){
    	if(shouldAdd == false && Resumed <= 0){
    		MLog.e("LifeCycle_OnResume_error sdk version:"+Build.VERSION.SDK_INT);
    		WeGame.getInstance().reportFunction(false, "LifeCycle_OnResume_error", null);
    		Resumed = 1;
    	}
    	
    	if(shouldAdd){
    		Resumed++;
    	}
    	else{
    		Resumed--;
    	}
    	
    	MLog.d("LifeCycle_OnResume:"+Resumed);
    }
    
    public void onStoppedAdd(boolean shouldAdd){
    	if(shouldAdd == false && Stopped <= 0){
    		MLog.e("LifeCycle_OnStopped_error sdk version:"+Build.VERSION.SDK_INT);
    		WeGame.getInstance().reportFunction(false, "LifeCycle_OnStopped_error", null);
    		Stopped = 1;
    	}
    	
    	if(shouldAdd){
    		Stopped++;
    	}
    	else{
    		Stopped--;
    	}
    	
    	MLog.d("LifeCycle_OnStopped:"+Stopped);
    }
}
