// A stand-in for the WebRTC media engine (org.webrtc), not served here: it holds what it is given so the app runs;
// no media flows.
package org.webrtc;

public class PeerConnectionFactory {

    private static InitializationOptions sOptions;

    /**
     * Only stores the options, while WebRTC loads and initialises its native library here.
     */
    public static void initialize(InitializationOptions options) {
        sOptions = options;
    }

    public static class InitializationOptions {
        final android.content.Context applicationContext;
        final boolean enableInternalTracer;

        InitializationOptions(android.content.Context context, boolean enableInternalTracer) {
            this.applicationContext = context;
            this.enableInternalTracer = enableInternalTracer;
        }

        public static Builder builder(android.content.Context context) {
            return new Builder(context);
        }

        public static class Builder {
            private final android.content.Context context;
            private boolean enableInternalTracer;

            Builder(android.content.Context context) {
                this.context = context;
            }

            public Builder setEnableInternalTracer(boolean enable) {
                enableInternalTracer = enable;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(context, enableInternalTracer);
            }
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private DefaultVideoEncoderFactory encoderFactory;
        private DefaultVideoDecoderFactory decoderFactory;

        public Builder setVideoEncoderFactory(DefaultVideoEncoderFactory factory) {
            encoderFactory = factory;
            return this;
        }

        public Builder setVideoDecoderFactory(DefaultVideoDecoderFactory factory) {
            decoderFactory = factory;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            return new PeerConnectionFactory(encoderFactory, decoderFactory);
        }
    }

    private final DefaultVideoEncoderFactory mEncoderFactory;
    private final DefaultVideoDecoderFactory mDecoderFactory;

    PeerConnectionFactory(DefaultVideoEncoderFactory encoderFactory, DefaultVideoDecoderFactory decoderFactory) {
        mEncoderFactory = encoderFactory;
        mDecoderFactory = decoderFactory;
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration,
                                               PeerConnection.Observer observer) {
        // Always returns a new connection; the configuration and codec factories have no effect on
        // it.
        return new PeerConnection(configuration, observer);
    }

    /**
     * Empty here, while WebRTC frees the native factory.
     */
    public void dispose() {
    }
}
