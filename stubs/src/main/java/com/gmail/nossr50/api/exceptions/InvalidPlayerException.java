// Stand-in for the mcMMO plug-in's exception for a player it holds no profile of.
package com.gmail.nossr50.api.exceptions;

public class InvalidPlayerException extends RuntimeException {
}
