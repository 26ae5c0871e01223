/*
 * Stand-in for the maker's audio service and the Dolby processing behind it, a host piece that
 * cannot be had. It keeps what each setter is given and answers the getters from that state. The
 * capability bits and item indices are DolbyManager's CAP_ and ITEM_ values.
 */
package com.android.server.audio;

import android.media.IAudioService;

public class DolbyAudioService extends IAudioService.Stub {
    private static final int CAP_HIGH_FREQUENCY_ENHANCER = 1;
    private static final int CAP_NATURAL_BASS = 2;
    private static final int CAP_SOUND_SPACE_EXPANDER = 4;
    private static final int CAP_SOUND_SPACE_FOR_HEADSET = 8;
    private static final int CAP_MOBILE_SURROUND = 16;
    private static final int CAP_MONO_TO_STEREO = 64;
    private static final int CAP_SOUND_LEVEL_CONTROL = 128;
    private static final int CAP_VOLUME = 256;
    private static final int CAP_SPEAKER_EQ = 512;
    private static final int EQ_TYPE_MUSIC = 1;
    private static final int EQ_TYPE_VIDEO = 2;

    private final int mCapability;
    // Values by ITEM_ index, 1 to 20; index 0 is no item.
    private final int[] mItems = new int[21];
    // The on switches, one CAP_ bit each.
    private int mOn;
    private int mDolbyStatus;
    private int mEqType;
    private int mEqMode;
    private int mMediaType;

    /** @param capability the device's CAP_ bits */
    public DolbyAudioService(int capability) {
        mCapability = capability;
    }

    private void setOn(int capability, boolean on) {
        mOn = on ? (mOn | capability) : (mOn & ~capability);
    }

    public int getCapability() { return mCapability; }

    /**
     * 0 when what is not in the capability mask; else the value set for item, or for item 0 (no
     * item) 1 when what is switched on and 0 when it is off.
     */
    public int queryCapability(int what, int item) {
        if ((mCapability & what) == 0) {
            return 0;
        }
        if (item == 0) {
            return (mOn & what) != 0 ? 1 : 0;
        }
        return mItems[item];
    }

    public int getCurrentEqType() { return mEqType; }
    public int getCurrentEqMode() { return mEqMode; }
    public int getCurrentMediaType() { return mMediaType; }
    public void setCurrentMediaType(int type) { mMediaType = type; }
    public int getDolbyMobileStatus() { return mDolbyStatus; }
    public void setDolbyMobileOn(boolean on) { mDolbyStatus = on ? 1 : 0; }

    public void setHighFreqEnhancerOn(boolean on) { setOn(CAP_HIGH_FREQUENCY_ENHANCER, on); }
    public void setHighFreqEnhancerDepth(int depth) { mItems[1] = depth; }
    public void setNaturalBassOn(boolean on) { setOn(CAP_NATURAL_BASS, on); }
    public void setNaturalBassDepth(int depth) { mItems[2] = depth; }
    public void setNaturalBassFrequency(int frequency) { mItems[3] = frequency; }
    public void setNaturalBassOutput(int output) { mItems[4] = output; }
    public void setSoundSpaceOn(boolean on) { setOn(CAP_SOUND_SPACE_EXPANDER, on); }
    public void setSoundSpaceLevel(int level) { mItems[5] = level; }
    public void setSoundSpaceSpeakerMode(int mode) { mItems[6] = mode; }
    public void setSSHOn(boolean on) { setOn(CAP_SOUND_SPACE_FOR_HEADSET, on); }
    public void setSSHDepth(int depth) { mItems[7] = depth; }
    public void setMobileSurroundOn(boolean on) { setOn(CAP_MOBILE_SURROUND, on); }
    public void setMobileSurroundRoomSize(int size) { mItems[8] = size; }
    public void setMobileSurroundBrightness(int brightness) { mItems[9] = brightness; }

    public void setEqAudio(int mode) {
        mEqType = EQ_TYPE_MUSIC;
        mEqMode = mode;
        mItems[10] = mode;
    }

    public void setEqVideo(int mode) {
        mEqType = EQ_TYPE_VIDEO;
        mEqMode = mode;
        mItems[11] = mode;
    }

    public void setMonoToStereoOn(boolean on) { setOn(CAP_MONO_TO_STEREO, on); }
    public void setSoundLevelControllerOn(boolean on) { setOn(CAP_SOUND_LEVEL_CONTROL, on); }
    public void setSoundLevelControllerInputLevel(int level) { mItems[12] = level; }
    public void setSoundLevelControllerDepth(int depth) { mItems[13] = depth; }
    public void setVolumeOn(boolean on) { setOn(CAP_VOLUME, on); }
    public void setVolumeGainType(int type) { mItems[14] = type; }
    public void setVolumeMuteType(int type) { mItems[15] = type; }
    public void setVolumeInternalGain(int gain) { mItems[16] = gain; }
    public void setVolumeExternalGain(int gain) { mItems[17] = gain; }
    public void setVolumeBalance(int balance) { mItems[18] = balance; }
    public void setSpeakerEqOn(boolean on) { setOn(CAP_SPEAKER_EQ, on); }
    public void setSpeakerEqLeftChannel(int gain) { mItems[19] = gain; }
    public void setSpeakerEqRightChannel(int gain) { mItems[20] = gain; }
}
