/*
 * Overlays a banner ad on the activity's window and lets other code show or hide it. showAd and
 * hideAd only set a flag. A timer started in onCreate applies that flag to the banner every second
 * through a Handler, so a change can take up to a second to appear. onDestroy cancels the timer.
 */
package com.brivinex.unity.test;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class CustomUnityActivity extends GenericActivity {
	protected AdView adView;
	protected RelativeLayout parent;
    private Handler receiver;
    private Timer timer;
    private TimerTask task;

    /**
     * Starts true, so the banner is visible until hideAd is called.
     */
    private boolean showingAd = true;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    	setupAd();
        
        // Created during onCreate, so it posts to the main thread, where views may be changed.
        receiver = new Handler();
        timer = new Timer();
        // Applies the requested ad visibility on the UI thread once per second
        task = new TimerTask() {     
        	  @Override
        	  public void run() {
                receiver.post(new Runnable() {
                     @Override
                    public void run() {
                         if(showingAd)
                       	  adView.setVisibility(View.VISIBLE);
                         else
                       	  adView.setVisibility(View.INVISIBLE);
                   }
                });
        	  }
        	};
        // Runs at once, then every 1000 ms.
        timer.schedule(task, 0, 1 * 1000);
    }
    
    /**
     * Always returns 0; the banner changes on the timer's next tick, not here.
     */
    public int showAd()
    {
  	 Log.i("info", "Show the ads");
  	 showingAd = true;
  	 return 0;
    }

    public int hideAd()
    {
  	 Log.i("info", "Hide the ads");
  	 showingAd = false;
  	 return 0;
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks, so the task no longer posts visibility changes to this activity's
        // view after it is destroyed.
        timer.cancel();
        super.onDestroy();
    }
    
    private void setupAd()
    {
       ViewGroup playerView = (ViewGroup)getWindow().getDecorView();
       
       parent = new RelativeLayout(this);
       parent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
       // Attaching to the decor view puts the layer above the content view across the whole
       // window.
       playerView.addView(parent);
       
   	   adView = new AdView(this, AdSize.BANNER, getMetaData("admobPubId"));
       
       AdRequest req = new AdRequest();
       req.addKeyword("Game");
       req.addKeyword("Action");
       req.addKeyword("Wizard");
       req.addKeyword("Orc");
       req.addKeyword("Goblin");
       req.addKeyword("Fantasy");
       req.addKeyword("Battle");
       req.addKeyword("Hero");
       req.addKeyword("Epic");
       req.addKeyword("Medieval");
       req.addKeyword("Shooting");
       req.addKeyword("Magic");
       req.addKeyword("Novel");
       req.addKeyword("Might");
       req.addKeyword("Time Manage");
       req.addKeyword("Skill");
       
       adView.loadAd(req);
       
       // Banner size in dp converted to pixels
  	   final float scale = getResources().getDisplayMetrics().density;
       // Adding 0.5 before truncating rounds to nearest, e.g. density 1.33 gives 425.6 + 0.5 =
       // 426.1, so 426 px.
       int width = (int)(320 * scale+ 0.5f);
       int height = (int)(50 * scale + 0.5f);
       
       adView.setVisibility(View.VISIBLE);
       adView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

       // The rules are added to the params just set, then set again so they take effect.
       RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)adView.getLayoutParams();
       lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
       lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
       adView.setLayoutParams(lp);
       
       parent.addView(adView);
    }
}
