/*
 * Stand-in for the maker's android.media.IAudioService, host side of the framework: only the Dolby
 * members that com.galdador.android.os.DolbyManager calls, and a local Stub. android-all's own
 * IAudioService lacks them.
 */
package android.media;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Declares the audio service's Dolby calls: effect switches, depths, gains and EQ modes. Its Stub
 * registers itself under its descriptor, so asInterface can find it through its own binder in the
 * same process.
 */
public interface IAudioService extends IInterface {

    /**
     * Unlike an AIDL-generated Stub, this one does not override onTransact, so binder transactions
     * never reach these methods.
     */
    public static abstract class Stub extends android.os.Binder implements IAudioService {
        private static final String DESCRIPTOR = "android.media.IAudioService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The service in this process, or null: there is no cross-process proxy here. */
        public static IAudioService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof IAudioService) ? (IAudioService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    int getCapability() throws RemoteException;
    int queryCapability(int what, int item) throws RemoteException;
    int getCurrentEqType() throws RemoteException;
    int getCurrentEqMode() throws RemoteException;
    int getCurrentMediaType() throws RemoteException;
    void setCurrentMediaType(int type) throws RemoteException;
    int getDolbyMobileStatus() throws RemoteException;
    void setDolbyMobileOn(boolean on) throws RemoteException;
    void setHighFreqEnhancerOn(boolean on) throws RemoteException;
    void setHighFreqEnhancerDepth(int depth) throws RemoteException;
    void setNaturalBassOn(boolean on) throws RemoteException;
    void setNaturalBassDepth(int depth) throws RemoteException;
    void setNaturalBassFrequency(int frequency) throws RemoteException;
    void setNaturalBassOutput(int output) throws RemoteException;
    void setSoundSpaceOn(boolean on) throws RemoteException;
    void setSoundSpaceLevel(int level) throws RemoteException;
    void setSoundSpaceSpeakerMode(int mode) throws RemoteException;
    void setSSHOn(boolean on) throws RemoteException;
    void setSSHDepth(int depth) throws RemoteException;
    void setMobileSurroundOn(boolean on) throws RemoteException;
    void setMobileSurroundRoomSize(int size) throws RemoteException;
    void setMobileSurroundBrightness(int brightness) throws RemoteException;
    void setEqAudio(int mode) throws RemoteException;
    void setEqVideo(int mode) throws RemoteException;
    void setMonoToStereoOn(boolean on) throws RemoteException;
    void setSoundLevelControllerOn(boolean on) throws RemoteException;
    void setSoundLevelControllerInputLevel(int level) throws RemoteException;
    void setSoundLevelControllerDepth(int depth) throws RemoteException;
    void setVolumeOn(boolean on) throws RemoteException;
    void setVolumeGainType(int type) throws RemoteException;
    void setVolumeMuteType(int type) throws RemoteException;
    void setVolumeInternalGain(int gain) throws RemoteException;
    void setVolumeExternalGain(int gain) throws RemoteException;
    void setVolumeBalance(int balance) throws RemoteException;
    void setSpeakerEqOn(boolean on) throws RemoteException;
    void setSpeakerEqLeftChannel(int gain) throws RemoteException;
    void setSpeakerEqRightChannel(int gain) throws RemoteException;
}
