// Stand-in for the mcMMO plug-in's exception for a skill name it does not know.
package com.gmail.nossr50.api.exceptions;

public class InvalidSkillException extends RuntimeException {
}
