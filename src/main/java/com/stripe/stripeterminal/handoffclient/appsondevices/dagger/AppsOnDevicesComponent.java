/*
 * Exposes four objects of the apps-on-devices graph to outside code: the controller that runs
 * device-settings calls, the metric and trace loggers, and the log initializer.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import com.stripe.jvmcore.logging.terminal.contracts.LogInitializer;
import com.stripe.loggingmodels.MetricLogger;
import com.stripe.loggingmodels.TraceLogger;
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesController;

/**
 * What the apps-on-devices graph hands out. DaggerAppsOnDevicesComponent builds it.
 */
public interface AppsOnDevicesComponent {
  AppsOnDevicesController getAppsOnDevicesController();

  MetricLogger getMetricLogger();

  TraceLogger getTraceLogger();

  LogInitializer getLogInitializer();
}
