package in.perfectsquares.education.addsub.gujarati;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Gujarati numerals, the feedback prompts and the interstitial ad shared by the practice screens.
 */
public class Util {

	/** The Gujarati digits zero to nine, indexed by their value. */
	static String[]			numbers			= { "૦", "૧", "૨", "૩", "૪", "૫", "૬", "૭", "૮", "૯" };

	static String[]			correctPrompts	= { "શાબાશ!", "ખૂબ સરસ!", "સાચો જવાબ!" };

	static String[]			wrongPrompts	= { "ખોટો જવાબ!", "ફરી પ્રયત્ન કરો!" };

	/** Created and loaded by MainActivity; the screens only show it. */
	static InterstitialAd	interstitial;

	/**
	 * Writes n in decimal with the given digits, with a leading "-" when negative: 62 gives "૬૨"
	 * and -28 gives "-૨૮".
	 */
	public static String numtoString(String[] numbers, int n)
	{
		StringBuilder result = new StringBuilder();
		for (char digit : Integer.toString(n).toCharArray())
		{
			result.append(digit == '-' ? "-" : numbers[digit - '0']);
		}
		return result.toString();
	}

	/** Shows the interstitial when one is loaded. */
	public static void showInterstitial()
	{
		if (interstitial != null && interstitial.isLoaded())
		{
			interstitial.show();
		}
	}
}
