/* Stand-in for the cloud-game SDK's native library libVideoEngine.so (video decoding, audio output,
 * AAC decoding): StartNativeManager loads it before startlib; it holds nothing. */
typedef int VideoEngine_standin_empty;
