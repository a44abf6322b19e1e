/*
 * Declares the method that injects dependencies into a ReviewsFragment.
 */
package com.example.services.ui.home;

public interface ReviewsFragment_GeneratedInjector {
  void injectReviewsFragment(ReviewsFragment reviewsFragment);
}
