// Stand-in for the mcMMO plug-in's exception for a player online it holds no profile of.
package com.gmail.nossr50.api.exceptions;

public class McMMOPlayerNotFoundException extends RuntimeException {
}
