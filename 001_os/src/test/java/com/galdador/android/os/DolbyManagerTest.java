/*
 * Tests for DolbyManager that register a DolbyAudioService under Context.AUDIO_SERVICE through
 * Robolectric's ShadowServiceManager, build a fresh manager, and drive its setters before reading
 * values back with getters and queryCapability. The capability mask given to the service decides
 * which capabilities answer. DolbyManager keeps its service proxy in a static field, so each test
 * clears that field first to reach the service registered for it. The last test swaps in a proxy
 * that fails on every call and checks that getters return neutral defaults and that setters do not
 * throw.
 */
package com.galdador.android.os;

import static com.galdador.android.os.DolbyManager.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.IAudioService;
import android.os.DeadObjectException;

import com.android.server.audio.DolbyAudioService;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

/** Each job of DolbyManager against the stand-in audio service, registered as the system would. */
@RunWith(RobolectricTestRunner.class)
public class DolbyManagerTest {
    /**
     * All ten capability flags ORed together, so every setter in the effect test addresses a
     * supported capability.
     */
    private static final int ALL_CAPABILITIES = CAP_HIGH_FREQUENCY_ENHANCER | CAP_NATURAL_BASS
            | CAP_SOUND_SPACE_EXPANDER | CAP_SOUND_SPACE_FOR_HEADSET | CAP_MOBILE_SURROUND
            | CAP_GRAPHIC_EQ | CAP_MONO_TO_STEREO | CAP_SOUND_LEVEL_CONTROL | CAP_VOLUME
            | CAP_SPEAKER_EQ;

    /** Registers the audio service and drops the proxy that DolbyManager keeps for the JVM. */
    private static DolbyManager managerWith(IAudioService service) {
        ShadowServiceManager.addBinderService(Context.AUDIO_SERVICE, IAudioService.class, service);
        // Without this reset, the static sService could still hold the proxy found in an earlier
        // test, and calls would go to that test's service.
        ReflectionHelpers.setStaticField(DolbyManager.class, "sService", null);
        return new DolbyManager();
    }

    @Test
    public void capabilitiesAnswerOnlyForWhatTheDeviceSupports() {
        // Only natural bass and the graphic EQ are supported, so the volume setter below addresses
        // a capability the device lacks.
        DolbyManager dolby = managerWith(new DolbyAudioService(CAP_NATURAL_BASS | CAP_GRAPHIC_EQ));
        dolby.setNaturalBassDepth(6);
        dolby.setVolumeBalance(3);

        assertEquals(34, dolby.getCapability());
        // The depth of 6 set above comes back because natural bass is in the mask.
        assertEquals(6, dolby.queryCapability(CAP_NATURAL_BASS, ITEM_NATURAL_BASS_DEPTH));
        // The balance of 3 set on the unsupported volume capability reads as 0, not 3.
        assertEquals(0, dolby.queryCapability(CAP_VOLUME, ITEM_VOLUME_BALANCE));
    }

    @Test
    public void dolbySwitchesOnAndOff() {
        DolbyManager dolby = managerWith(new DolbyAudioService(ALL_CAPABILITIES));
        // Switching on and then off checks that both values reach the service, not just a default.
        dolby.setDolbyMobileOn(true);
        assertTrue(dolby.isDolbyMobileEnable());
        dolby.setDolbyMobileOn(false);
        assertFalse(dolby.isDolbyMobileEnable());
    }

    @Test
    public void mediaTypeIsKept() {
        DolbyManager dolby = managerWith(new DolbyAudioService(ALL_CAPABILITIES));
        dolby.setCurrentMediaType(MEDIA_TYPE_VIDEO);
        // The media type set is expected to be read back unchanged.
        assertEquals(MEDIA_TYPE_VIDEO, dolby.getCurrentMediaType());
    }

    @Test
    public void eqPresetsSetTypeAndModeAndAutoCountsOnlyForMusic() {
        DolbyManager dolby = managerWith(new DolbyAudioService(ALL_CAPABILITIES));
        // An audio preset is expected to set the EQ type to music and the mode to the preset
        // itself; jazz is not the auto preset, so auto mode stays off.
        dolby.setEqAudio(EQ_AUDIO_JAZZ);
        assertEquals(EQ_TYPE_MUSIC, dolby.getCurrentEqType());
        assertEquals(EQ_AUDIO_JAZZ, dolby.getCurrentEqMode());
        assertFalse(dolby.getEqAutoMode());

        // The auto preset under the music type turns auto mode on.
        dolby.setEqAudio(EQ_AUDIO_AUTO);
        assertTrue(dolby.getEqAutoMode());

        // A video preset moves the type to video and the mode to that video preset.
        dolby.setEqVideo(EQ_VIDEO_SPORTS);
        assertEquals(EQ_TYPE_VIDEO, dolby.getCurrentEqType());
        assertEquals(EQ_VIDEO_SPORTS, dolby.getCurrentEqMode());
        // The auto code under the video type is not auto.
        dolby.setEqVideo(EQ_AUDIO_AUTO);
        // Auto mode is expected only when the type is music and the mode is the auto code.
        assertFalse(dolby.getEqAutoMode());
    }

    /** Item 0 asks the stand-in whether the capability is switched on. */
    private static void assertOn(DolbyManager dolby, int capability, boolean on) {
        // A switch that is on is expected to read back as 1, and one that is off as 0.
        assertEquals(on ? 1 : 0, dolby.queryCapability(capability, ITEM_NOT_SUPPORT));
    }

    @Test
    public void effectSettersReachTheServiceWithTheirValues() {
        DolbyManager dolby = managerWith(new DolbyAudioService(ALL_CAPABILITIES));
        // The numeric values set here all differ from one another (1 to 4, 7, 12, 13, 16, 17, -18,
        // 19, 20), so a setter wired to the wrong item or capability shows up as a mismatch below.
        dolby.setHighFreqEnhancerOn(true);
        dolby.setHighFreqEnhancerDepth(1);
        dolby.setNaturalBassOn(true);
        dolby.setNaturalBassDepth(2);
        dolby.setNaturalBassFrequency(3);
        dolby.setNaturalBassOutput(4);
        dolby.setSoundSpaceOn(true);
        dolby.setSoundSpaceLevel(SOUND_SPACE_EXPANDER_WIDTH_FULL);
        dolby.setSoundSpaceSpeakerMode(SOUND_SPACE_EXPANDER_SPEAKER_MODE_BINATURAL);
        dolby.setSSHOn(true);
        dolby.setSSHDepth(7);
        dolby.setMobileSurroundOn(true);
        dolby.setMobileSurroundRoomSize(MOBILE_SURROUND_ZOOM_SIZE_LARGEST);
        dolby.setMobileSurroundBrightness(MOBILE_SURROUND_BRIGHTNESS_NEUTRAL);
        dolby.setMonoToStereoOn(true);
        // Only the sound level controller is switched off, so a switch that reached another
        // capability would flip one of the checks that expect on.
        dolby.setSoundLevelControllerOn(false);
        dolby.setSoundLevelControllerInputLevel(12);
        dolby.setSoundLevelControllerDepth(13);
        dolby.setVolumeOn(true);
        dolby.setVolumeGainType(VOLUME_GAIN_TYPE_LOGARITHMIC);
        dolby.setVolumeMuteType(VOLUME_MUTE_TYPE_MUTE);
        dolby.setVolumeInternalGain(16);
        dolby.setVolumeExternalGain(17);
        // A negative balance checks that signed values pass through unchanged.
        dolby.setVolumeBalance(-18);
        dolby.setSpeakerEqOn(true);
        dolby.setSpeakerEqLeftChannel(19);
        dolby.setSpeakerEqRightChannel(20);

        assertOn(dolby, CAP_HIGH_FREQUENCY_ENHANCER, true);
        assertEquals(1, dolby.queryCapability(CAP_HIGH_FREQUENCY_ENHANCER, ITEM_HIGH_FREQUENCY_ENHANCER_DEPTH));
        assertOn(dolby, CAP_NATURAL_BASS, true);
        assertEquals(2, dolby.queryCapability(CAP_NATURAL_BASS, ITEM_NATURAL_BASS_DEPTH));
        assertEquals(3, dolby.queryCapability(CAP_NATURAL_BASS, ITEM_NATURAL_BASS_FREQUENCY));
        assertEquals(4, dolby.queryCapability(CAP_NATURAL_BASS, ITEM_NATURAL_BASS_OUTPUT));
        assertOn(dolby, CAP_SOUND_SPACE_EXPANDER, true);
        assertEquals(SOUND_SPACE_EXPANDER_WIDTH_FULL,
                dolby.queryCapability(CAP_SOUND_SPACE_EXPANDER, ITEM_SOUND_SPACE_EXPANDER_DEPTH));
        assertEquals(SOUND_SPACE_EXPANDER_SPEAKER_MODE_BINATURAL,
                dolby.queryCapability(CAP_SOUND_SPACE_EXPANDER, ITEM_SOUND_SPACE_EXPANDER_SPEAKER_MODE));
        assertOn(dolby, CAP_SOUND_SPACE_FOR_HEADSET, true);
        assertEquals(7, dolby.queryCapability(CAP_SOUND_SPACE_FOR_HEADSET, ITEM_SOUND_SPACE_FOR_HEADSET_DEPTH));
        assertOn(dolby, CAP_MOBILE_SURROUND, true);
        assertEquals(MOBILE_SURROUND_ZOOM_SIZE_LARGEST,
                dolby.queryCapability(CAP_MOBILE_SURROUND, ITEM_MOBILE_SURROUND_ROOM_SIZE));
        assertEquals(MOBILE_SURROUND_BRIGHTNESS_NEUTRAL,
                dolby.queryCapability(CAP_MOBILE_SURROUND, ITEM_MOBILE_SURROUND_BRIGHTNESS));
        assertOn(dolby, CAP_MONO_TO_STEREO, true);
        assertOn(dolby, CAP_SOUND_LEVEL_CONTROL, false);
        assertEquals(12, dolby.queryCapability(CAP_SOUND_LEVEL_CONTROL, ITEM_SOUND_LEVEL_CONTROLLER_INPUT_LEVEL));
        assertEquals(13, dolby.queryCapability(CAP_SOUND_LEVEL_CONTROL, ITEM_SOUND_LEVEL_CONTROLLER_DEPTH));
        assertOn(dolby, CAP_VOLUME, true);
        assertEquals(VOLUME_GAIN_TYPE_LOGARITHMIC, dolby.queryCapability(CAP_VOLUME, ITEM_VOLUME_GAIN_TYPE));
        assertEquals(VOLUME_MUTE_TYPE_MUTE, dolby.queryCapability(CAP_VOLUME, ITEM_VOLUME_MUTE));
        assertEquals(16, dolby.queryCapability(CAP_VOLUME, ITEM_VOLUME_INTERNAL_GAIN));
        assertEquals(17, dolby.queryCapability(CAP_VOLUME, ITEM_VOLUME_EXTERNAL_GAIN));
        assertEquals(-18, dolby.queryCapability(CAP_VOLUME, ITEM_VOLUME_BALANCE));
        // The speaker EQ switch is its own, not the sound level controller's.
        assertOn(dolby, CAP_SPEAKER_EQ, true);
        assertEquals(19, dolby.queryCapability(CAP_SPEAKER_EQ, ITEM_SPEAKER_EQ_LEFT_CHANNEL_GAIN));
        assertEquals(20, dolby.queryCapability(CAP_SPEAKER_EQ, ITEM_SPEAKER_EQ_RIGHT_CHANNEL_GAIN));

        // Switching speaker EQ off afterwards covers the off path of that setter, which the block
        // above does not.
        dolby.setSpeakerEqOn(false);
        assertOn(dolby, CAP_SPEAKER_EQ, false);
    }

    @Test
    public void aDeadServiceGivesZeroAndFalseAndSettersReturnQuietly() {
        // A dynamic proxy whose every method throws DeadObjectException, as a dead remote process
        // would.
        IAudioService dead = (IAudioService) Proxy.newProxyInstance(
                IAudioService.class.getClassLoader(), new Class<?>[] {IAudioService.class},
                (proxy, method, args) -> {
                    throw new DeadObjectException();
                });
        DolbyManager dolby = managerWith(dead);

        // Each getter is expected to fall back to its none, off, zero or false value when the call
        // fails.
        assertEquals(CAP_NOT_SUPPORT, dolby.getCapability());
        assertEquals(0, dolby.queryCapability(CAP_VOLUME, ITEM_VOLUME_BALANCE));
        assertEquals(EQ_TYPE_NONE, dolby.getCurrentEqType());
        assertEquals(EQ_AUDIO_OFF, dolby.getCurrentEqMode());
        assertEquals(MEDIA_TYPE_NONE, dolby.getCurrentMediaType());
        assertFalse(dolby.isDolbyMobileEnable());
        assertFalse(dolby.getEqAutoMode());

        // The setters have no result to check; the test fails only if one of them lets the
        // exception escape.
        dolby.setCurrentMediaType(MEDIA_TYPE_MUSIC);
        dolby.setDolbyMobileOn(true);
        dolby.setHighFreqEnhancerOn(true);
        dolby.setHighFreqEnhancerDepth(1);
        dolby.setNaturalBassOn(true);
        dolby.setNaturalBassDepth(1);
        dolby.setNaturalBassFrequency(1);
        dolby.setNaturalBassOutput(1);
        dolby.setSoundSpaceOn(true);
        dolby.setSoundSpaceLevel(1);
        dolby.setSoundSpaceSpeakerMode(1);
        dolby.setSSHOn(true);
        dolby.setSSHDepth(1);
        dolby.setMobileSurroundOn(true);
        dolby.setMobileSurroundRoomSize(1);
        dolby.setMobileSurroundBrightness(1);
        dolby.setEqAudio(EQ_AUDIO_ROCK);
        dolby.setEqVideo(EQ_VIDEO_MOVIE);
        dolby.setMonoToStereoOn(true);
        dolby.setSoundLevelControllerOn(true);
        dolby.setSoundLevelControllerInputLevel(1);
        dolby.setSoundLevelControllerDepth(1);
        dolby.setVolumeOn(true);
        dolby.setVolumeGainType(1);
        dolby.setVolumeMuteType(1);
        dolby.setVolumeInternalGain(1);
        dolby.setVolumeExternalGain(1);
        dolby.setVolumeBalance(1);
        dolby.setSpeakerEqOn(true);
        dolby.setSpeakerEqLeftChannel(1);
        dolby.setSpeakerEqRightChannel(1);
    }
}
