/* Stand-in for the cocos2d-x engine native libraries (libgame.so, libmegjb.so): empty, so System.loadLibrary finds them. */
