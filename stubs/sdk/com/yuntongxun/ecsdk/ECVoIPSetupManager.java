// Stand-in for the Yuntongxun (ECSDK) VoIP/IM cloud SDK (not to be had here), written from the app's calls.
package com.yuntongxun.ecsdk;

/**
 * The call settings. It keeps the loudspeaker and mute flags; the audio processing and video
 * settings have no device behind them here and do nothing.
 */
public class ECVoIPSetupManager {

	public enum AudioType {
		AUDIO_AGC, AUDIO_NS, AUDIO_EC
	}

	public enum AudioMode {
		AGC_Unchanged, AGC_Default, AGC_AdaptiveAnalog, AGC_AdaptiveDigital, AGC_FixedDigital,
		NS_Unchanged, NS_Default, NS_Conference, NS_LowSuppression, NS_ModerateSuppression, NS_HighSuppression,
		NS_VeryHighSuppression,
		EC_Unchanged, EC_Default, EC_Conference, EC_Aec, EC_Aecm
	}

	private boolean loudSpeaker;
	private boolean mute;
	private VoIPCallUserInfo userInfo;

	ECVoIPSetupManager() {
	}

	public void setVoIPCallUserInfo(VoIPCallUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public boolean getLoudSpeakerStatus() {
		return loudSpeaker;
	}

	public void enableLoudSpeaker(boolean enable) {
		this.loudSpeaker = enable;
	}

	public boolean getMuteStatus() {
		return mute;
	}

	public void setMute(boolean mute) {
		this.mute = mute;
	}

	public void setAudioConfigEnabled(AudioType type, Boolean enabled, AudioMode mode) {
	}

	public void setVideoBitRates(int bitRates) {
	}
}
