/*
 * Five scores from 0 to 1 in steps of 0.25, package-private and not final.
 */
package branoto.com.contract.constants;

public class FeedbackScore {
	static double	SCORE_1	= 0;
	static double	SCORE_2	= 0.25;
	static double	SCORE_3	= 0.5;
	static double	SCORE_4	= 0.75;
	static double	SCORE_5	= 1;

}
