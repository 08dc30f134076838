/* Stand-in for the cloud-game SDK's native library liboboe.so (video decoding, audio output,
 * AAC decoding): StartNativeManager loads it before startlib; it holds nothing. */
typedef int oboe_standin_empty;
