/* Stand-in for the maker's native library libmegjb.so: empty, so that System.loadLibrary("megjb") succeeds. */
