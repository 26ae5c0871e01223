/*
 * Wraps remote calls on the audio service behind one instance method per call, plus named integer
 * and boolean constants for the values those calls pass and return. Every method fetches the proxy
 * through getService, which looks it up once and keeps it in a static field shared by all
 * instances, then forwards its arguments unchanged. A RemoteException never reaches the caller: it
 * is logged, getters return 0 or false, and setters simply return. No call order is enforced here;
 * each method stands alone.
 */
package com.galdador.android.os;

import android.content.Context;
import android.media.IAudioService;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class DolbyManager {
	private static String TAG = "DolbyManager";
	private static boolean DEBUG = false;
	private static boolean localLOGV = DEBUG;

	/**
	 * Set on the first successful lookup and never cleared, so every later call, across all
	 * instances, reuses the same proxy even after a call on it has failed.
	 */
	private static IAudioService sService;

	/**
	 * Each CAP_ value is a distinct power of two, so they can be OR-ed into one mask and tested
	 * with AND; for example 2 | 32 = 34 holds CAP_NATURAL_BASS and CAP_GRAPHIC_EQ, and
	 * CAP_NOT_SUPPORT (0) is the empty mask.
	 */
	public static final int CAP_NOT_SUPPORT = 0;
	public static final int CAP_HIGH_FREQUENCY_ENHANCER = 1;
	public static final int CAP_NATURAL_BASS = 2;
	public static final int CAP_SOUND_SPACE_EXPANDER = 4;
	public static final int CAP_SOUND_SPACE_FOR_HEADSET = 8;
	public static final int CAP_MOBILE_SURROUND = 16;
	public static final int CAP_GRAPHIC_EQ = 32;
	public static final int CAP_MONO_TO_STEREO = 64;
	public static final int CAP_SOUND_LEVEL_CONTROL = 128;
	public static final int CAP_VOLUME = 256;
	public static final int CAP_SPEAKER_EQ = 512;

	/**
	 * ITEM_ values are plain consecutive ids from 0 to 20, not bits, so they are compared with ==
	 * and never combined.
	 */
	public static final int ITEM_NOT_SUPPORT = 0;
	public static final int ITEM_HIGH_FREQUENCY_ENHANCER_DEPTH = 1;
	public static final int ITEM_NATURAL_BASS_DEPTH = 2;
	public static final int ITEM_NATURAL_BASS_FREQUENCY = 3;
	public static final int ITEM_NATURAL_BASS_OUTPUT = 4;
	public static final int ITEM_SOUND_SPACE_EXPANDER_DEPTH = 5;
	public static final int ITEM_SOUND_SPACE_EXPANDER_SPEAKER_MODE = 6;
	public static final int ITEM_SOUND_SPACE_FOR_HEADSET_DEPTH = 7;
	public static final int ITEM_MOBILE_SURROUND_ROOM_SIZE = 8;
	public static final int ITEM_MOBILE_SURROUND_BRIGHTNESS = 9;
	public static final int ITEM_GRIPHIC_EQ_AUDIO = 10;
	public static final int ITEM_GRIPHIC_EQ_VIDEO = 11;
	public static final int ITEM_SOUND_LEVEL_CONTROLLER_INPUT_LEVEL = 12;
	public static final int ITEM_SOUND_LEVEL_CONTROLLER_DEPTH = 13;
	public static final int ITEM_VOLUME_GAIN_TYPE = 14;
	public static final int ITEM_VOLUME_MUTE = 15;
	public static final int ITEM_VOLUME_INTERNAL_GAIN = 16;
	public static final int ITEM_VOLUME_EXTERNAL_GAIN = 17;
	public static final int ITEM_VOLUME_BALANCE = 18;
	public static final int ITEM_SPEAKER_EQ_LEFT_CHANNEL_GAIN = 19;
	public static final int ITEM_SPEAKER_EQ_RIGHT_CHANNEL_GAIN = 20;

	/**
	 * All FEATURE_ flags are compile-time constants, which Java inlines into code that reads them,
	 * so a change here takes effect elsewhere only after that code is rebuilt.
	 */
	public static final boolean FEATURE_DOLBY_DISABLE = false;
	public static final boolean FEATURE_DOLBY_ENABLE = !FEATURE_DOLBY_DISABLE;
	
	public static final boolean FEATURE_HIGH_FREQUENCY_ENHANCER_DISABLE = false;
	/**
	 * Each _ENABLE flag is true only when its own _DISABLE is false and FEATURE_DOLBY_ENABLE is
	 * true; with every _DISABLE false as shown, all are true, while setting FEATURE_DOLBY_DISABLE
	 * to true makes every _ENABLE below false.
	 */
	public static final boolean FEATURE_HIGH_FREQUENCY_ENHANCER_ENABLE = !FEATURE_HIGH_FREQUENCY_ENHANCER_DISABLE && FEATURE_DOLBY_ENABLE;
	
	public static final boolean FEATURE_NATURAL_BASS_DISABLE = false;
	public static final boolean FEATURE_NATURAL_BASS_ENABLE = !FEATURE_NATURAL_BASS_DISABLE && FEATURE_DOLBY_ENABLE;
	
	public static final boolean FEATURE_SOUND_SPACE_EXPANDER_DISABLE = false;
	public static final boolean FEATURE_SOUND_SPACE_EXPANDER_ENABLE = !FEATURE_SOUND_SPACE_EXPANDER_DISABLE && FEATURE_DOLBY_ENABLE;
	
	public static final boolean FEATURE_SOUND_SPACE_FOR_HEADSET_DISABLE = false;
	public static final boolean FEATURE_SOUND_SPACE_FOR_HEADSET_ENABLE = !FEATURE_SOUND_SPACE_FOR_HEADSET_DISABLE && FEATURE_DOLBY_ENABLE;
	
	public static final boolean FEATURE_MOBILE_SURROUND_DISABLE = false;
	public static final boolean FEATURE_MOBILE_SURROUND_ENABLE = !FEATURE_MOBILE_SURROUND_DISABLE && FEATURE_DOLBY_ENABLE;
	
	public static final boolean FEATURE_MONO_TO_STEREO_DISABLE = false;
	public static final boolean FEATURE_MONO_TO_STEREO_ENABLE = !FEATURE_MONO_TO_STEREO_DISABLE && FEATURE_DOLBY_ENABLE;
	
	public static final boolean FEATURE_SOUND_LEVEL_CONTROLLER_DISABLE = false;
	public static final boolean FEATURE_SOUND_LEVEL_CONTROLLER_ENABLE = !FEATURE_SOUND_LEVEL_CONTROLLER_DISABLE && FEATURE_DOLBY_ENABLE;
	
	public static final boolean FEATURE_VOLUME_DISABLE = false;
	public static final boolean FEATURE_VOLUME_ENABLE = !FEATURE_VOLUME_DISABLE && FEATURE_DOLBY_ENABLE;

	public static final boolean FEATURE_SPEAKER_EQ_DISABLE = false;
	public static final boolean FEATURE_SPEAKER_EQ_ENABLE = !FEATURE_SPEAKER_EQ_DISABLE && FEATURE_DOLBY_ENABLE;

	/**
	 * Groups reuse the same small numbers (0 is HALF, NORMAL, SMALL, WARM, LINEAR and UNMUTE
	 * alike), so a value only has meaning within its own group.
	 */
	public static final int SOUND_SPACE_EXPANDER_WIDTH_HALF = 0;
	public static final int SOUND_SPACE_EXPANDER_WIDTH_FULL = 1;
	public static final int SOUND_SPACE_EXPANDER_SPEAKER_MODE_NORMAL = 0;
	public static final int SOUND_SPACE_EXPANDER_SPEAKER_MODE_NARROW = 1;
	public static final int SOUND_SPACE_EXPANDER_SPEAKER_MODE_BINATURAL = 2;
	
	public static final int MOBILE_SURROUND_ZOOM_SIZE_SMALL = 0;
	public static final int MOBILE_SURROUND_ZOOM_SIZE_MEDIUM = 1;
	public static final int MOBILE_SURROUND_ZOOM_SIZE_LARGEST = 2;
	public static final int MOBILE_SURROUND_BRIGHTNESS_WARM = 0;
	public static final int MOBILE_SURROUND_BRIGHTNESS_NEUTRAL = 1;
	public static final int MOBILE_SURROUND_BRIGHTNESS_BRIGHT = 2;
	
	public static final int VOLUME_GAIN_TYPE_LINEAR = 0;
	public static final int VOLUME_GAIN_TYPE_LOGARITHMIC = 1;
	public static final int VOLUME_MUTE_TYPE_UNMUTE = 0;
	public static final int VOLUME_MUTE_TYPE_MUTE = 1;

	/**
	 * Audio presets run from 0x00 to 0x11; EQ_AUDIO_AUTO (0x11, decimal 17) is the value
	 * getEqAutoMode checks for.
	 */
	public static final int EQ_AUDIO_OFF = 0x00;
	public static final int EQ_AUDIO_ROCK = 0x01;
	public static final int EQ_AUDIO_JAZZ = 0x02;
	public static final int EQ_AUDIO_POP = 0x03;
	public static final int EQ_AUDIO_CLASSICAL = 0x04;
	public static final int EQ_AUDIO_RB = 0x05;
	public static final int EQ_AUDIO_HIPHOP = 0x06;
	public static final int EQ_AUDIO_BLUES = 0x07;
	public static final int EQ_AUDIO_ELECTRONIC = 0x08;
	public static final int EQ_AUDIO_COUNTRY = 0x09;
	public static final int EQ_AUDIO_URBAN = 0x0A;
	public static final int EQ_AUDIO_PODCAST = 0x0B;
	public static final int EQ_AUDIO_DANCE = 0x0C;
	public static final int EQ_AUDIO_LATIN = 0x0D;
	public static final int EQ_AUDIO_JUNGLE = 0x0E;
	public static final int EQ_AUDIO_METAL = 0x0F;
	public static final int EQ_AUDIO_FLAT = 0x10;
	public static final int EQ_AUDIO_AUTO = 0x11;

	/**
	 * Video presets reuse the audio numbers, 0x01 being MOVIE here but ROCK above, so a bare mode
	 * number does not tell which table it belongs to; getEqAutoMode pairs it with the EQ type.
	 */
	public static final int EQ_VIDEO_OFF = 0x00;
	public static final int EQ_VIDEO_MOVIE = 0x01;
	public static final int EQ_VIDEO_DRAMA = 0x02;
	public static final int EQ_VIDEO_MUSIC_VIDEO = 0x03;
	public static final int EQ_VIDEO_COMEDY = 0x04;
	public static final int EQ_VIDEO_ACTION = 0x05;
	public static final int EQ_VIDEO_SPORTS = 0x06;
	public static final int EQ_VIDEO_NEWS = 0x07;
	public static final int EQ_VIDEO_MUSICAL = 0x08;
	public static final int EQ_VIDEO_ANIMATED = 0x09;
	public static final int EQ_VIDEO_VARIETY_SHOW = 0x0A;
	
	public static final int EQ_TYPE_NONE = 0x00;
	public static final int EQ_TYPE_MUSIC = 0x01;
	public static final int EQ_TYPE_VIDEO = 0x02;
	
	/**
	 * MEDIA_TYPE_ values mirror EQ_TYPE_ values one for one: 0 none, 1 music, 2 video.
	 */
	public static final int MEDIA_TYPE_NONE = 0x00;
	public static final int MEDIA_TYPE_MUSIC = 0x01;
	public static final int MEDIA_TYPE_VIDEO = 0x02;
	
	/**
	 * If the lookup gives no binder, the stub conversion yields null, sService stays null and the
	 * next call looks the service up again; once non-null it is returned with no further check.
	 */
	private static IAudioService getService(){
        if (sService != null) {
            return sService;
        }
        IBinder b = ServiceManager.getService(Context.AUDIO_SERVICE);
        sService = IAudioService.Stub.asInterface(b);
        return sService;
    }
	
	//Interface List
	//Common Interface
	public int getCapability(){
		IAudioService service = getService();
		int result = 0;
		try {
			// A failure returns 0, the same as CAP_NOT_SUPPORT, so callers cannot tell a failed
			// call from an empty capability mask.
			result = service.getCapability();
		} catch (RemoteException e) {
			Log.e(TAG, "Dead object in getCapability" + e);
			result = 0;            
		}
		return result;
	}
	
	public int queryCapability(int what, int item){
		IAudioService service = getService();
		int result = 0;
		try {
			// what and item are passed through unchecked; on failure the answer is 0.
			result =  service.queryCapability(what, item);
		} catch (RemoteException e) {
			Log.e(TAG, "Dead object in queryCapability" + e);
			result = 0;  
		}
		return result;
	}
	
	public int getCurrentEqType(){
		IAudioService service = getService();
		int result = 0;
		try {
			// 0 on failure equals EQ_TYPE_NONE.
			result =service.getCurrentEqType();
		} catch (RemoteException e) {
			Log.e(TAG, "Dead object in getCurrentEqType" + e);
			result = 0;  			
		}
		return result;
	}
	
	public int getCurrentEqMode(){
		IAudioService service = getService();
		int result = 0;
		try {
			// 0 on failure equals both EQ_AUDIO_OFF and EQ_VIDEO_OFF.
			result = service.getCurrentEqMode();
		} catch (RemoteException e) {
			Log.e(TAG, "Dead object in getCurrentEqMode" + e);
			result = 0;              
		}
		return result;
	}
	
	public int getCurrentMediaType(){
		IAudioService service = getService();
		int result = 0;
		try {
			// 0 on failure equals MEDIA_TYPE_NONE.
			result = service.getCurrentMediaType();
		} catch (RemoteException e) {
			Log.e(TAG, "Dead object in getCurrentMediaType" + e);
			result = 0;              
		}
		return result;
	}
	
	public void setCurrentMediaType(int type){
		IAudioService service = getService();
		try {
			// No range check is made: any int reaches the service, not only MEDIA_TYPE_ values,
			// and a failure is only logged.
			service.setCurrentMediaType(type);
		} catch (RemoteException e) {
			Log.e(TAG, "Dead object in setCurrentMediaType" + e);
		}
	}
	
	public boolean isDolbyMobileEnable(){
		IAudioService service = getService();
		boolean result = false;
		int dolbyStatus = 0;
		try {
			dolbyStatus = service.getDolbyMobileStatus();
			// Only a status of exactly 1 counts as enabled; 0, 2, -1 or a failed call all give
			// false.
			if(dolbyStatus == 1)
				result = true;
		} catch (RemoteException e) {
			Log.e(TAG, "Dead object in isDolbyMobileEnable" + e);
			result = false;  
		}
		return result;
	}

	public void setDolbyMobileOn(boolean On) {
		IAudioService service = getService();
		// This is the only method that logs on every call, at info level, before the remote call
		// is made.
		Log.i(TAG, "SetDolbyMobileOn");
        try {
            service.setDolbyMobileOn(On);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetDolbyMobileOn" + e);
        }
    }
	
	// High Frequency Enhancer
	public void setHighFreqEnhancerOn(boolean On) {
		IAudioService service = getService();
        try {
            // As in every setter below, nothing is returned to show success; a RemoteException is
            // logged under the method's name and dropped.
            service.setHighFreqEnhancerOn(On);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetHighFreqEnhancerOn" + e);
        }
    }
	
	public void setHighFreqEnhancerDepth(int depth) {
		IAudioService service = getService();
        try {
            // depth is forwarded as given; no range is applied here.
            service.setHighFreqEnhancerDepth(depth);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetHighFreqEnhancerDepth" + e);
        }
    }
	
	//Natural Bass
	public void setNaturalBassOn(boolean On) {
		IAudioService service = getService();
        try {
            service.setNaturalBassOn(On);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetNaturalBassOn" + e);
        }
    }
	
	public void setNaturalBassDepth(int depth) {
		IAudioService service = getService();
        try {
            service.setNaturalBassDepth(depth);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetNaturalBassDepth" + e);
        }
    }
	
	public void setNaturalBassFrequency(int frequency) {
		IAudioService service = getService();
        try {
            // frequency is forwarded unconverted and unchecked.
            service.setNaturalBassFrequency(frequency);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetNaturalBassFrequency" + e);
        }
    }
	
	public void setNaturalBassOutput(int Output) {
		IAudioService service = getService();
        try {
            service.setNaturalBassOutput(Output);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetNaturalBassOutput" + e);
        }
    }
	
	//Sound Space Expander
	public void setSoundSpaceOn(boolean On) {
		IAudioService service = getService();
        try {
            service.setSoundSpaceOn(On);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetSoundSpaceOn" + e);
        }
    }
	
	public void setSoundSpaceLevel(int level) {
		IAudioService service = getService();
        try {
            service.setSoundSpaceLevel(level);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetSoundSpaceLevel" + e);
        }
    }
	
	public void setSoundSpaceSpeakerMode(int mode) {
		IAudioService service = getService();
        try {
            // Nothing here limits mode to the SOUND_SPACE_EXPANDER_SPEAKER_MODE_ constants; any
            // int is forwarded.
            service.setSoundSpaceSpeakerMode(mode);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetSoundSpaceSpeakerMode" + e);
        }
    }
	
	//Sound Space for Headset
	public void setSSHOn(boolean On) {
		IAudioService service = getService();
        try {
            service.setSSHOn(On);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetSSHOn" + e);
        }
    }
	
	public void setSSHDepth(int depth) {
		IAudioService service = getService();
        try {
            service.setSSHDepth(depth);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetSSHDepth" + e);
        }
    }
	
	//Mobile Surround
	public void setMobileSurroundOn(boolean On) {
		IAudioService service = getService();
        try {
            service.setMobileSurroundOn(On);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetMobileSurroundOn" + e);
        }
    }
	
	public void setMobileSurroundRoomSize(int size) {
		IAudioService service = getService();
        try {
            // Any int is forwarded, although MOBILE_SURROUND_ZOOM_SIZE_ only names 0, 1 and 2.
            service.setMobileSurroundRoomSize(size);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetMobileSurroundRoomSize" + e);
        }
    }
	
	public void setMobileSurroundBrightness(int brightness) {
		IAudioService service = getService();
        try {
            service.setMobileSurroundBrightness(brightness);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetMobileSurroundBrightness" + e);
        }
    }
	
	//Graphic Equalizer
	public void setEqAudio(int mode) {
		IAudioService service = getService();
        try {
            // mode is forwarded unchecked; 0x11 is the only value getEqAutoMode treats specially.
            service.setEqAudio(mode);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetEqAudio" + e);
        }
    }
	
	public void setEqVideo(int mode) {
		IAudioService service = getService();
        try {
            // Video modes stop at 0x0A, but larger numbers are forwarded unchanged.
            service.setEqVideo(mode);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetEqVideo" + e);
        }
    }
	
	public boolean getEqAutoMode(){
		int eqType = EQ_TYPE_NONE;
		int eqMode = EQ_AUDIO_OFF;
		// These are two separate remote calls; if either fails it yields 0, so the result is
		// false. For example, type 1 with mode 0x11 gives true, while type 2 with mode 0x11 gives
		// false, because the mode is tested against the audio table only under the music type.
		eqType = getCurrentEqType();
		eqMode = getCurrentEqMode();
		if(eqType == EQ_TYPE_MUSIC && eqMode == EQ_AUDIO_AUTO)
			return true;
		return false;
	}
	
	//Mono to Stereo
	public void setMonoToStereoOn(boolean On) {
		IAudioService service = getService();
        try {
            // Only an on/off switch is exposed for this effect; this class offers no level setter
            // for it.
            service.setMonoToStereoOn(On);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetMonoToStereoOn" + e);
        }
    }
	
	//Sound Level Controller
	public void setSoundLevelControllerOn(boolean On) {
		IAudioService service = getService();
        try {
            service.setSoundLevelControllerOn(On);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetSoundLevelControllerOn" + e);
        }
    }
		
	public void setSoundLevelControllerInputLevel(int level) {
		IAudioService service = getService();
        try {
            service.setSoundLevelControllerInputLevel(level);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetSoundLevelControllerInputLevel" + e);
        }
    }
	
	public void setSoundLevelControllerDepth(int depth) {
		IAudioService service = getService();
        try {
            service.setSoundLevelControllerDepth(depth);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetSoundLevelControllerDepth" + e);
        }
    }
	
	//Volume
	public void setVolumeOn(boolean On) {
		IAudioService service = getService();
        try {
            // Each volume setting travels in its own call, so changing several settings means
            // several separate calls, any of which may fail on its own.
            service.setVolumeOn(On);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetVolumeOn" + e);
        }
    }
	
	public void setVolumeGainType(int type) {
		IAudioService service = getService();
        try {
            // VOLUME_GAIN_TYPE_ names 0 (linear) and 1 (logarithmic); other ints still pass
            // through.
            service.setVolumeGainType(type);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetVolumeGainType" + e);
        }
    }

	public void setVolumeMuteType(int type) {
		IAudioService service = getService();
        try {
            // VOLUME_MUTE_TYPE_UNMUTE is 0 and MUTE is 1; other ints still pass through.
            service.setVolumeMuteType(type);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetVolumeMuteType" + e);
        }
    }
	
	public void setVolumeInternalGain(int gain) {
		IAudioService service = getService();
        try {
            service.setVolumeInternalGain(gain);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetVolumeInternalGain" + e);
        }
    }
	
	public void setVolumeExternalGain(int gain) {
		IAudioService service = getService();
        try {
            service.setVolumeExternalGain(gain);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetVolumeExternalGain" + e);
        }
    }
	
	public void setVolumeBalance(int balance) {
		IAudioService service = getService();
        try {
            // balance is sent as given, with no clamping or sign check.
            service.setVolumeBalance(balance);        
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetVolumeBalance" + e);
        }
    }
	
	//Speaker EQ
	public void setSpeakerEqOn(boolean On) {
		IAudioService service = getService();
        try {
            service.setSpeakerEqOn(On);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetSpeakerEqOn" + e);
        }
    }
	
	public void setSpeakerEqLeftChannel(int gain) {
		IAudioService service = getService();
        try {
            // Left and right gains are set in two separate calls, so after a failure on one side
            // the channels can stay mismatched.
            service.setSpeakerEqLeftChannel(gain);        
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetSpeakerEqLeftChannel" + e);
        }
    }
	
	public void setSpeakerEqRightChannel(int gain) {
		IAudioService service = getService();
        try {
            // As with the left channel, the gain is forwarded unchecked and a failure is only
            // logged.
            service.setSpeakerEqRightChannel(gain);        
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in SetSpeakerEqRightChannel" + e);
        }
    }	
}
