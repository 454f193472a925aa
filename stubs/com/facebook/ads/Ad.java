// Stand-in for the Facebook Audience Network SDK (not available here): common type of every ad.
package com.facebook.ads;

public interface Ad {
}
